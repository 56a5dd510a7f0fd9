// Stand-in for Firestore's ServerTimestampOperation: the server timestamp transform.
package com.google.firebase.firestore.model.mutation;

public final class ServerTimestampOperation {

    public static final ServerTimestampOperation instance = new ServerTimestampOperation();

    private ServerTimestampOperation() {
    }
}
