// Stands in for the Firestore client's core Query under another renamed name: the same query as queries.Query,
// with its order-bys and memoised target.
package u4;

import java.util.ArrayList;
import java.util.List;

public class E_2 extends queries.Query {
  /** Explicit order-bys (none in this stand-in). */
  public final List<Object> a = new ArrayList<>();
  /** The memoised target. */
  public M_2 d;

  public E_2(String path) {
    super(path, null, -1);
  }

  /** toTarget */
  public M_2 j(List<Object> orderBys) {
    return new M_2(path);
  }
}
