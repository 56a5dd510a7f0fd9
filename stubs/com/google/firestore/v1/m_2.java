// Stands in for Firestore's lite StructuredAggregationQuery builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 extends GeneratedMessageLite.Builder {

  m_2(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /** setStructuredQuery */
  public m_2 c(StructuredQuery value) {
    copyOnWrite();
    ((StructuredAggregationQuery) instance).setStructuredQuery(value);
    return this;
  }

  /** addAllAggregations */
  public m_2 b(Iterable<? extends StructuredAggregationQuery.Aggregation> values) {
    copyOnWrite();
    ((StructuredAggregationQuery) instance).addAllAggregations(values);
    return this;
  }
}
