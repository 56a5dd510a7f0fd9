// Stand-in for Firestore's SnapshotVersion: a version at a timestamp.
package com.google.firebase.firestore.model;

import com.google.firebase.Timestamp;

public final class SnapshotVersion {
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
