// Stand-in for Firestore's DocumentReference: its client and its path.
package com.google.firebase.firestore;

public final class DocumentReference {

    public final FirebaseFirestore firestore;

    private final String path;

    public DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
