// Stands in for the Firestore client's AggregateQuery (r4.f_2 in the decompiled code): its collection path and
// aggregate fields.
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
