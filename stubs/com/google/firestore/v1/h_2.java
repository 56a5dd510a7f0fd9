// Stands in for Firestore's lite StructuredAggregationQuery.Aggregation builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h_2 extends GeneratedMessageLite.Builder {

  h_2(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public h_2 setCount(StructuredAggregationQuery.Aggregation.Count value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setCount(value);
    return this;
  }

  public h_2 setSum(StructuredAggregationQuery.Aggregation.Sum value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setSum(value);
    return this;
  }

  public h_2 setAvg(StructuredAggregationQuery.Aggregation.Avg value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setAvg(value);
    return this;
  }

  public h_2 setAlias(String value) {
    copyOnWrite();
    ((StructuredAggregationQuery.Aggregation) instance).setAlias(value);
    return this;
  }
}
