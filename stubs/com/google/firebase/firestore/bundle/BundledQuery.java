// Stand-in for Firestore's BundledQuery (not the bundle message of the same name): a query and its limit type.
package com.google.firebase.firestore.bundle;

import queries.LimitType;
import queries.Query;

public final class BundledQuery {
    public final Query query;
    public final LimitType limitType;

    public BundledQuery(Query query, LimitType limitType) {
        this.query = query;
        this.limitType = limitType;
    }
}
