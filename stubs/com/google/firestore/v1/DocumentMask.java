// Stands in for Firestore's lite message google.firestore.v1.DocumentMask (repeated string field_paths = 1).
package com.google.firestore.v1;

import com.google.protobuf.Internal.ProtobufList;
import firestore.proto.DocumentMaskBuilder;
import firestore.proto.MethodToInvokeSwitchMapFive;

public final class DocumentMask extends FirestoreMessage {
  private static final DocumentMask DEFAULT_INSTANCE = new DocumentMask();

  static {
    registerDefaultInstance(DocumentMask.class, DEFAULT_INSTANCE);
  }

  private ProtobufList<String> fieldPaths_ = emptyProtobufList();

  public static DocumentMask getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapFive.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new DocumentMask();
      case 2:
        return new DocumentMaskBuilder(DEFAULT_INSTANCE);
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a",
            new Object[] {"fieldPaths_"});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
