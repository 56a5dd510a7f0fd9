// Stand-in for Firestore's core query (renamed queries): the collection path or group it reads and its limit.
package queries;

public class Query {
    public final String path;
    /** The collection id queried across all descendants, or null. */
    public final String collectionGroup;
    /** The limit, or -1 for none. */
    public final long limit;

    public Query(String path, String collectionGroup, long limit) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.limit = limit;
    }
}
