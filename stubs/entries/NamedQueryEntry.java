// Stand-in for Firestore's named query (renamed entries.NamedQueryEntry): name, bundled query and read time.
package entries;

import versions.SnapshotVersion;

public final class NamedQueryEntry {
    public final String name;
    public final BundleQuery bundledQuery;
    public final SnapshotVersion readTime;

    public NamedQueryEntry(String name, BundleQuery bundledQuery, SnapshotVersion readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
