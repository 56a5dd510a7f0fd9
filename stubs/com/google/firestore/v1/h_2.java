// Stands in for Firestore's lite StructuredAggregationQuery.Aggregation builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h_2 extends GeneratedMessageLite.Builder {

  h_2(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /** setCount */
  public h_2 d(StructuredAggregationQuery.Aggregation.Count value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setCount(value);
    return this;
  }

  /** setSum */
  public h_2 e(StructuredAggregationQuery.Aggregation.Sum value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setSum(value);
    return this;
  }

  /** setAvg */
  public h_2 c(StructuredAggregationQuery.Aggregation.Avg value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setAvg(value);
    return this;
  }

  /** setAlias */
  public h_2 b(String value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setAlias(value);
    return this;
  }
}
