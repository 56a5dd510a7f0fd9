// Stand-in for Firestore's SnapshotVersion (renamed versions.SnapshotVersion): a version at a timestamp.
package versions;

import com.google.firebase.Timestamp;

public final class SnapshotVersion {
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
