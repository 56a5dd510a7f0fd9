// Stand-in for Firestore's client: only the database it belongs to.
package com.google.firebase.firestore;

import model.DatabaseIdentifier;

public final class FirebaseFirestore {

    public final DatabaseIdentifier databaseId;

    public FirebaseFirestore(DatabaseIdentifier databaseId) {
        this.databaseId = databaseId;
    }
}
