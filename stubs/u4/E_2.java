// Stands in for the Firestore client's core Query under another renamed name: the same query as queries.Query,
// with its order-bys and memoised target.
package u4;

import com.google.firebase.firestore.core.Target;
import java.util.ArrayList;
import java.util.List;

public class E_2 extends queries.Query {
  /** Explicit order-bys (none in this stand-in). */
  public final List<Object> explicitSortOrder = new ArrayList<>();
  /** The memoised target of an aggregation. */
  public Target memoizedAggregateTarget;

  public E_2(String path) {
    super(path, null, -1);
  }

  public Target toTarget(List<Object> orderBys) {
    return new Target(path);
  }
}
