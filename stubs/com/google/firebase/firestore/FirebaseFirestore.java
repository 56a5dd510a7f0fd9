// Stand-in for Firestore's client: only the database it belongs to.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DatabaseId;

public final class FirebaseFirestore {

    public final DatabaseId databaseId;

    public FirebaseFirestore(DatabaseId databaseId) {
        this.databaseId = databaseId;
    }
}
