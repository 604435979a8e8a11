// A stand-in for Cloud Firestore's client: a document read from the JSON database, its arrays given
// as java.util.ArrayList and its whole numbers as Long, as the real client gives them.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class DocumentSnapshot {

    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * On a missing document this throws, unlike Firestore, which returns null.
     */
    public Object get(String field) {
        return value(data.opt(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        return (Long) get(field);
    }

    private static Object value(Object json) {
        if (json instanceof Integer)
            return ((Integer) json).longValue();
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++)
                list.add(value(((JSONArray) json).opt(i)));
            return list;
        }
        return json;
    }
}
