// Stands in for Firestore's lite StructuredAggregationQuery.Aggregation.Avg builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 extends GeneratedMessageLite.Builder {

  g_2(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public g_2 setField(StructuredQuery.FieldReference value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation.Avg) instance).setField(value);
    return this;
  }
}
