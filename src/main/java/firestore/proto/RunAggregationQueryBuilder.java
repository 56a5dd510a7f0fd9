/*
 * Fills a Firestore RunAggregationQueryRequest through a lite protobuf builder: setParent sets the
 * parent resource name and setStructuredAggregationQuery sets the query to run. Each setter calls
 * copyOnWrite first so the working instance can be changed.
 */
package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.firestore.v1.RunAggregationQueryRequest;
import com.google.firestore.v1.StructuredAggregationQuery;

/**
 * Protobuf type {@code google.firestore.v1.RunAggregationQueryRequest}
 */
public final class RunAggregationQueryBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public final void setParent(java.lang.String value) {
    copyOnWrite();
    ((RunAggregationQueryRequest) instance).setParent(value);
  }

  /**
   * Calling this again replaces the previously set query rather than merging into it.
   */
  public final void setStructuredAggregationQuery(StructuredAggregationQuery value) {
    copyOnWrite();
    ((RunAggregationQueryRequest) instance).setStructuredAggregationQuery(value);
  }

  public RunAggregationQueryBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

}
