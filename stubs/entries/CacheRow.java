// Stand-in for Firestore's bundle metadata (renamed entries.CacheRow): a row of the bundle cache.
package entries;

import versions.SnapshotVersion;

public final class CacheRow {
    public final String bundleId;
    public final int schemaVersion;
    public final SnapshotVersion createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public CacheRow(String bundleId, int schemaVersion, SnapshotVersion createTime, int totalDocuments,
            long totalBytes) {
        this.bundleId = bundleId;
        this.schemaVersion = schemaVersion;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
