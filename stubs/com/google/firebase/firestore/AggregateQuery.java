// Stands in for the Firestore client's AggregateQuery: its collection path and aggregate fields.
package com.google.firebase.firestore;

import java.util.List;

public class AggregateQuery {
  public final String path;
  public final List<AggregateField> fields;

  public AggregateQuery(String path, List<AggregateField> fields) {
    this.path = path;
    this.fields = fields;
  }
}
