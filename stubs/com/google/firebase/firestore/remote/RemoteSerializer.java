// Stands in for the Firestore client's RemoteSerializer: encodes a collection query target.
package com.google.firebase.firestore.remote;

import com.google.firestore.v1.StructuredQuery;
import com.google.firestore.v1.Target;

public class RemoteSerializer {
  private final String databaseName;

  /** databaseName: projects/{project}/databases/{database} */
  public RemoteSerializer(String databaseName) {
    this.databaseName = databaseName;
  }

  /** The query target of a collection path: its parent document path and a query from that collection. */
  public Target.QueryTarget encodeQueryTarget(com.google.firebase.firestore.core.Target target) {
    String path = target.path;
    int cut = path.lastIndexOf('/');
    String parent = databaseName + "/documents" + (cut < 0 ? "" : "/" + path.substring(0, cut));
    StructuredQuery.CollectionSelector from = (StructuredQuery.CollectionSelector)
        StructuredQuery.CollectionSelector.newBuilder().setCollectionId(path.substring(cut + 1)).build();
    StructuredQuery query = (StructuredQuery) StructuredQuery.newBuilder().addFrom(from).build();
    return (Target.QueryTarget) Target.QueryTarget.newBuilder().setParent(parent).setStructuredQuery(query).build();
  }
}
