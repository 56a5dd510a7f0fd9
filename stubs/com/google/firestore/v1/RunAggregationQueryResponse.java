// Stands in for Firestore's lite message google.firestore.v1.RunAggregationQueryResponse (transaction, read_time; result left out).
package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

public final class RunAggregationQueryResponse extends FirestoreMessage {
  private static final RunAggregationQueryResponse DEFAULT_INSTANCE = new RunAggregationQueryResponse();

  static {
    registerDefaultInstance(RunAggregationQueryResponse.class, DEFAULT_INSTANCE);
  }

  private ByteString transaction_ = ByteString.EMPTY;
  private Timestamp readTime_;

  public static RunAggregationQueryResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RunAggregationQueryResponse();
      case NEW_BUILDER:
        return new FirestoreMessage.PlainBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\n\u0003\u0009",
            new Object[] {"transaction_", "readTime_"});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
