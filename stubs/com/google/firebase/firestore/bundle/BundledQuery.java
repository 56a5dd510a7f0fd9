// Stand-in for Firestore's BundledQuery (not the bundle message of the same name): a query and its limit type.
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.core.Query;

public final class BundledQuery {
    public final Query query;
    public final Query.LimitType limitType;

    public BundledQuery(Query query, Query.LimitType limitType) {
        this.query = query;
        this.limitType = limitType;
    }
}
