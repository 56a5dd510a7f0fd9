// Stands in for Firestore's lite message google.firestore.v1.RunAggregationQueryRequest (new_transaction left out).
package com.google.firestore.v1;

import com.google.protobuf.Timestamp;
import firestore.proto.ConsistencySelectorCase;
import firestore.proto.MethodToInvokeSwitchMapNine;
import firestore.proto.RunAggregationQueryBuilder;

public final class RunAggregationQueryRequest extends FirestoreMessage {
  private static final RunAggregationQueryRequest DEFAULT_INSTANCE = new RunAggregationQueryRequest();

  static {
    registerDefaultInstance(RunAggregationQueryRequest.class, DEFAULT_INSTANCE);
  }

  private int queryTypeCase_;
  private Object queryType_;
  private int consistencySelectorCase_;
  private Object consistencySelector_;
  private String parent_ = "";

  public void setParent(String value) {
    value.getClass();
    parent_ = value;
  }

  public void setStructuredAggregationQuery(StructuredAggregationQuery value) {
    value.getClass();
    queryTypeCase_ = 2;
    queryType_ = value;
  }

  public ConsistencySelectorCase getConsistencySelectorCase() {
    switch (consistencySelectorCase_) {
      case 4:
        return ConsistencySelectorCase.TRANSACTION;
      case 6:
        return ConsistencySelectorCase.READ_TIME;
      default:
        return ConsistencySelectorCase.CONSISTENCYSELECTOR_NOT_SET;
    }
  }

  public static RunAggregationQueryBuilder newBuilder() {
    return new RunAggregationQueryBuilder(DEFAULT_INSTANCE);
  }

  public static RunAggregationQueryRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapNine.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new RunAggregationQueryRequest();
      case 2:
        return newBuilder();
      case 3:
        // Oneof 0 is query_type (2); oneof 1 is consistency_selector (transaction 4, read_time 6).
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0004\u0002\u0000\u0001\u0006\u0004\u0000\u0000\u0000\u0001\u0208\u0002<\u0000\u0004=\u0001\u0006<\u0001",
            new Object[] {"queryType_", "queryTypeCase_", "consistencySelector_", "consistencySelectorCase_",
                "parent_", StructuredAggregationQuery.class, Timestamp.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
