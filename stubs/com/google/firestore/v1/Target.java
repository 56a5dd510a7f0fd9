// Stands in for Firestore's lite message google.firestore.v1.Target: only its nested QueryTarget is used.
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class Target {
  private Target() {}

  /** A query's parent resource and structured query (oneof query_type). */
  public static final class QueryTarget extends FirestoreMessage {
    private static final QueryTarget DEFAULT_INSTANCE = new QueryTarget();

    static {
      registerDefaultInstance(QueryTarget.class, DEFAULT_INSTANCE);
    }

    private int queryTypeCase_;
    private Object queryType_;
    private String parent_ = "";

    public String getParent() {
      return parent_;
    }

    public StructuredQuery getStructuredQuery() {
      return queryTypeCase_ == 2 ? (StructuredQuery) queryType_ : StructuredQuery.getDefaultInstance();
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setParent(String value) {
        value.getClass();
        copyOnWrite();
        ((QueryTarget) instance).parent_ = value;
        return this;
      }

      public Builder setStructuredQuery(StructuredQuery value) {
        value.getClass();
        copyOnWrite();
        ((QueryTarget) instance).queryTypeCase_ = 2;
        ((QueryTarget) instance).queryType_ = value;
        return this;
      }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new QueryTarget();
        case NEW_BUILDER:
          return newBuilder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002<\u0000",
              new Object[] {"queryType_", "queryTypeCase_", "parent_", StructuredQuery.class});
        default:
          return hook(method, DEFAULT_INSTANCE);
      }
    }
  }
}
