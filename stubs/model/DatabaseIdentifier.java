// Stand-in for Firestore's DatabaseId: a project and a database, compared by value.
package model;

import java.util.Objects;

public final class DatabaseIdentifier {

    public final String projectId;

    public final String databaseId;

    public DatabaseIdentifier(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseIdentifier && projectId.equals(((DatabaseIdentifier) other).projectId)
                && databaseId.equals(((DatabaseIdentifier) other).databaseId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, databaseId);
    }
}
