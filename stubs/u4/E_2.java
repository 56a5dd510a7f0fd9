// Stands in for the Firestore client's core Query (renamed): a collection query and its memoised target.
package u4;

import java.util.ArrayList;
import java.util.List;

public class E_2 {
  /** Explicit order-bys (none in this stand-in). */
  public final List<Object> a = new ArrayList<>();
  /** The memoised target. */
  public M_2 d;
  private final String path;

  public E_2(String path) {
    this.path = path;
  }

  /** toTarget */
  public M_2 j(List<Object> orderBys) {
    return new M_2(path);
  }
}
