// Stand-in for Firestore's BundleMetadata: a row of the bundle cache.
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.model.SnapshotVersion;

/**
 * Has no equals, so instances compare by identity, unlike Firestore's BundleMetadata, which
 * compares every field.
 */
public final class BundleMetadata {
    public final String bundleId;
    public final int schemaVersion;
    public final SnapshotVersion createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String bundleId, int schemaVersion, SnapshotVersion createTime, int totalDocuments,
            long totalBytes) {
        this.bundleId = bundleId;
        this.schemaVersion = schemaVersion;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
