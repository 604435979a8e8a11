// A stand-in for Cloud Firestore's client, which no registry reachable here serves: it reads the
// database from a JSON file (see DocumentReference.get()). Only the members the project calls.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * Needs no initialized FirebaseApp, unlike Firestore, which throws without one.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
