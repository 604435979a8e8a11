// A stand-in for Cloud Firestore's client: a collection is a path into the JSON database.
package com.google.firebase.firestore;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * Unlike Firestore, this stub accepts any path without validating it.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
