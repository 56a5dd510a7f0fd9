// Stands in for Firestore's lite StructuredAggregationQuery builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 extends GeneratedMessageLite.Builder {

  m_2(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public m_2 setStructuredQuery(StructuredQuery value) {
    copyOnWrite();
    ((StructuredAggregationQuery) instance).setStructuredQuery(value);
    return this;
  }

  public m_2 addAllAggregations(Iterable<? extends StructuredAggregationQuery.Aggregation> values) {
    copyOnWrite();
    ((StructuredAggregationQuery) instance).addAllAggregations(values);
    return this;
  }
}
