// Stands in for the Firestore client's RemoteSerializer (renamed): encodes a collection query target.
package A4;

import com.google.firestore.v1.StructuredQuery;
import com.google.firestore.v1.Target;
import u4.M_2;

public class F_2 {
  private final String databaseName;

  /** databaseName: projects/{project}/databases/{database} */
  public F_2(String databaseName) {
    this.databaseName = databaseName;
  }

  /** The query target of a collection path: its parent document path and a query from that collection. */
  public Target.QueryTarget j(M_2 target) {
    String path = target.path;
    int cut = path.lastIndexOf('/');
    String parent = databaseName + "/documents" + (cut < 0 ? "" : "/" + path.substring(0, cut));
    StructuredQuery.CollectionSelector from = (StructuredQuery.CollectionSelector)
        StructuredQuery.CollectionSelector.newBuilder().setCollectionId(path.substring(cut + 1)).build();
    StructuredQuery query = (StructuredQuery) StructuredQuery.newBuilder().addFrom(from).build();
    return (Target.QueryTarget) Target.QueryTarget.newBuilder().setParent(parent).setStructuredQuery(query).build();
  }
}
