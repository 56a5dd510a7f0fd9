// Stand-in for Firestore's bundled query (renamed entries.BundleQuery): a query and its limit type.
package entries;

import queries.LimitType;
import queries.Query;

public final class BundleQuery {
    public final Query query;
    public final LimitType limitType;

    public BundleQuery(Query query, LimitType limitType) {
        this.query = query;
        this.limitType = limitType;
    }
}
