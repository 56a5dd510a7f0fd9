// Stands in for Firestore's lite message google.firestore.v1.Value (its value_type oneof, geo point left out).
package com.google.firestore.v1;

import com.google.protobuf.Timestamp;
import com.google.protobuf.s_2;
import firestore.proto.MethodToInvokeSwitchMapOne;
import firestore.proto.ValueBuilder;

public final class Value extends s_2 {
  private static final Value DEFAULT_INSTANCE = new Value();

  static {
    registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
  }

  private int valueTypeCase_;
  private Object valueType_;

  public static Value getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (label(MethodToInvokeSwitchMapOne.$SwitchMap$protobuf$MethodToInvoke, method)) {
      case 1:
        return new Value();
      case 2:
        return new ValueBuilder(DEFAULT_INSTANCE);
      case 3:
        // Fields in number order: boolean, integer, double, reference, map, array, timestamp,
        // null, string and bytes, all in the oneof value_type.
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\n\u0001\u0000\u0001\u0012\n\u0000\u0000\u0000\u0001:\u0000\u00025\u0000\u00033\u0000\u0005\u023b\u0000\u0006<\u0000\u0009<\u0000\n<\u0000\u000b?\u0000\u0011\u023b\u0000\u0012=\u0000",
            new Object[] {"valueType_", "valueTypeCase_", MapValue.class, ArrayValue.class, Timestamp.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
