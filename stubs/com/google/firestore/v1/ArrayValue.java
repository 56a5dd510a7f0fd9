// Stands in for Firestore's lite message google.firestore.v1.ArrayValue (repeated Value values = 1).
package com.google.firestore.v1;

import com.google.protobuf.Internal.ProtobufList;
import firestore.proto.ArrayValueBuilder;
import firestore.proto.MethodToInvokeSwitchMapThree;

public final class ArrayValue extends FirestoreMessage {
  private static final ArrayValue DEFAULT_INSTANCE = new ArrayValue();

  static {
    registerDefaultInstance(ArrayValue.class, DEFAULT_INSTANCE);
  }

  private ProtobufList<Value> values_ = emptyProtobufList();

  /** The values a builder edits; copied first when the list is frozen. */
  public java.util.List<Value> getMutableValues() {
    if (!values_.isModifiable()) {
      values_ = mutableCopy(values_);
    }
    return values_;
  }

  public static ArrayValueBuilder newBuilder() {
    return new ArrayValueBuilder(DEFAULT_INSTANCE);
  }

  public static ArrayValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapThree.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new ArrayValue();
      case 2:
        return new ArrayValueBuilder(DEFAULT_INSTANCE);
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
            new Object[] {"values_", Value.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
