// Stands in for Firestore's lite message google.firestore.v1.Write (update or delete, update mask, current document).
package com.google.firestore.v1;

import firestore.proto.MethodToInvokeSwitchMapSix;

public final class Write extends FirestoreMessage {
  private static final Write DEFAULT_INSTANCE = new Write();

  static {
    registerDefaultInstance(Write.class, DEFAULT_INSTANCE);
  }

  private int operationCase_;
  private Object operation_;
  private DocumentMask updateMask_;
  private Precondition currentDocument_;

  public static Write getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapSix.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new Write();
      case 2:
        return new FirestoreMessage.PlainBuilder(DEFAULT_INSTANCE);
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002\u023b\u0000\u0003\u0009\u0004\u0009",
            new Object[] {"operation_", "operationCase_", Document.class, "updateMask_", "currentDocument_"});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
