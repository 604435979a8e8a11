// A stand-in for Cloud Firestore's client. get() reads the database afresh, as a fetch would: the JSON
// file in the property firestore.data, else stubs/firestore.json; a document is the object at its path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    /**
     * Returns an already completed task, unlike Firestore's asynchronous fetch.
     */
    public Task<DocumentSnapshot> get() {
        try {
            String file = System.getProperty("firestore.data", "stubs/firestore.json");
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String segment : path.split("/")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
            }
            return Tasks.forResult(new DocumentSnapshot(node instanceof JSONObject ? (JSONObject) node : null));
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }
}
