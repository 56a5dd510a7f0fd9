// Stand-in for Firestore's DatabaseId: a project and a database, compared by value.
package com.google.firebase.firestore.model;

import java.util.Objects;

/**
 * Not Comparable, unlike Firestore's DatabaseId, which orders by project id and then by database
 * id.
 */
public final class DatabaseId {

    public final String projectId;

    public final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseId && projectId.equals(((DatabaseId) other).projectId)
                && databaseId.equals(((DatabaseId) other).databaseId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, databaseId);
    }
}
