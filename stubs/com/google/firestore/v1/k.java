// Stands in for Firestore's lite StructuredAggregationQuery.Aggregation.Sum builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class k extends GeneratedMessageLite.Builder {

  k(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /** setField */
  public k b(StructuredQuery.FieldReference value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation.Sum) instance).setField(value);
    return this;
  }
}
