// Stands in for Firestore's lite message google.firestore.bundle.BundledQuery: parent, structured query and limit type.
package com.google.firestore.bundle;

import com.google.firestore.v1.FirestoreMessage;
import com.google.firestore.v1.StructuredQuery;
import com.google.protobuf.InvalidProtocolBufferException;

public final class BundledQuery extends FirestoreMessage {
  /** The limit type of a bundled query. */
  public enum LimitType {
    FIRST,
    LAST
  }

  private static final BundledQuery DEFAULT_INSTANCE = new BundledQuery();

  static {
    registerDefaultInstance(BundledQuery.class, DEFAULT_INSTANCE);
  }

  private String parent_ = "";
  private StructuredQuery structuredQuery_;
  private int limitType_;

  public static BundledQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public String getParent() {
    return parent_;
  }

  public StructuredQuery getStructuredQuery() {
    return structuredQuery_ == null ? StructuredQuery.getDefaultInstance() : structuredQuery_;
  }

  /** limit_type: 1 is LAST, any other value FIRST. */
  public LimitType getLimitType() {
    return limitType_ == 1 ? LimitType.LAST : LimitType.FIRST;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BundledQuery();
      case NEW_BUILDER:
        return new FirestoreMessage.PlainBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\f",
            new Object[] {"parent_", "structuredQuery_", "limitType_"});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
