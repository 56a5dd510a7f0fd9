// Stands in for Firestore's lite message google.firestore.v1.CommitRequest (database, repeated writes).
package com.google.firestore.v1;

import com.google.protobuf.Internal.ProtobufList;
import firestore.proto.CommitRequestBuilder;
import firestore.proto.MethodToInvokeSwitchMapEight;

public final class CommitRequest extends FirestoreMessage {
  private static final CommitRequest DEFAULT_INSTANCE = new CommitRequest();

  static {
    registerDefaultInstance(CommitRequest.class, DEFAULT_INSTANCE);
  }

  private String database_ = "";
  private ProtobufList<Write> writes_ = emptyProtobufList();

  public void setDatabase(String value) {
    value.getClass();
    database_ = value;
  }

  public void addWrites(Write value) {
    value.getClass();
    if (!writes_.isModifiable()) {
      writes_ = mutableCopy(writes_);
    }
    writes_.add(value);
  }

  public static CommitRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapEight.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new CommitRequest();
      case 2:
        return new CommitRequestBuilder(DEFAULT_INSTANCE);
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b",
            new Object[] {"database_", "writes_", Write.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
