package app.dispatch;

import com.google.firebase.firestore.core.Query;
import com.google.firestore.v1.StructuredQuery;

/** Converts a bundled structured query (its collection selector and limit) into a query. */
public final class QueryConverter {

    private QueryConverter() {
    }

    /**
     * Reads the first collection selector (collection id and all descendants) and the limit (-1 when none).
     * A collection group query keeps the parent as its path.
     */
    public static Query decodeQuery(String parent, StructuredQuery query) {
        StructuredQuery.CollectionSelector from = query.getFromList().isEmpty() ? null : query.getFromList().get(0);
        long limit = query.hasLimit() ? query.getLimit().getValue() : -1;
        if (from == null || from.getAllDescendants()) {
            return new Query(parent, from == null ? null : from.getCollectionId(), limit);
        }
        return new Query(parent + "/" + from.getCollectionId(), null, limit);
    }
}
