// Stands in for Firestore's lite message google.firestore.v1.Value (its value_type oneof).
package com.google.firestore.v1;

import com.google.protobuf.Timestamp;
import com.google.type.LatLng;
import firestore.proto.MethodToInvokeSwitchMapOne;
import firestore.proto.ValueBuilder;
import firestore.proto.ValueTypeCase;

public final class Value extends FirestoreMessage {
  private static final Value DEFAULT_INSTANCE = new Value();

  static {
    registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
  }

  private int valueTypeCase_;
  private Object valueType_;

  public static Value getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ValueBuilder newBuilder() {
    return new ValueBuilder(DEFAULT_INSTANCE);
  }

  public ValueTypeCase getValueTypeCase() {
    return ValueTypeCase.forNumber(valueTypeCase_);
  }

  /** The oneof's value as stored: Boolean, Long, Double, String, ByteString, Integer (null) or a message. */
  public Object getValue() {
    return valueType_;
  }

  /** Sets the oneof to the field with this number; only the builder calls it, on its copy. */
  public void setOneof(int fieldNumber, Object value) {
    valueTypeCase_ = fieldNumber;
    valueType_ = value;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapOne.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new Value();
      case 2:
        return new ValueBuilder(DEFAULT_INSTANCE);
      case 3:
        // Fields in number order: boolean, integer, double, reference, map, geo point, array,
        // timestamp, null, string and bytes, all in the oneof value_type.
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u000b\u0001\u0000\u0001\u0012\u000b\u0000\u0000\u0000\u0001:\u0000\u00025\u0000\u00033\u0000\u0005\u023b\u0000\u0006<\u0000\u0008<\u0000\u0009<\u0000\n<\u0000\u000b?\u0000\u0011\u023b\u0000\u0012=\u0000",
            new Object[] {"valueType_", "valueTypeCase_", MapValue.class, LatLng.class, ArrayValue.class, Timestamp.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
