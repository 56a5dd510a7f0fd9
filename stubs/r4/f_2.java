// Stands in for the Firestore client's AggregateQuery (renamed): its collection path and aggregate fields.
package r4;

import java.util.List;

public class f_2 {
  public final String path;
  public final List<d_2> fields;

  public f_2(String path, List<d_2> fields) {
    this.path = path;
    this.fields = fields;
  }
}
