// Stand-in for Firestore's NamedQuery: name, bundled query and read time.
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.model.SnapshotVersion;

public final class NamedQuery {
    public final String name;
    public final BundledQuery bundledQuery;
    public final SnapshotVersion readTime;

    public NamedQuery(String name, BundledQuery bundledQuery, SnapshotVersion readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
