// Stand-in for the Firestore client's core Query: the collection path or group it reads, its limit, its
// order-bys and memoised aggregation target; and its LimitType.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

public class Query {
    public final String path;
    /** The collection id queried across all descendants, or null. */
    public final String collectionGroup;
    /** The limit, or -1 for none. */
    public final long limit;
    /** Explicit order-bys (none in this stand-in). */
    public final List<Object> explicitSortOrder = new ArrayList<>();
    /** The memoised target of an aggregation. */
    public Target memoizedAggregateTarget;

    public Query(String path, String collectionGroup, long limit) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.limit = limit;
    }

    public Query(String path) {
        this(path, null, -1);
    }

    public Target toTarget(List<Object> orderBys) {
        return new Target(path);
    }

    public enum LimitType {
        LIMIT_TO_FIRST,
        LIMIT_TO_LAST
    }
}
