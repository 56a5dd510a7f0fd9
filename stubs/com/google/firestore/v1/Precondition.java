// Stands in for Firestore's lite message google.firestore.v1.Precondition (oneof condition_type: exists, update_time).
package com.google.firestore.v1;

import com.google.protobuf.Timestamp;
import firestore.proto.ConditionTypeCase;
import firestore.proto.MethodToInvokeSwitchMapSeven;
import firestore.proto.PreconditionBuilder;

public final class Precondition extends FirestoreMessage {
  private static final Precondition DEFAULT_INSTANCE = new Precondition();

  static {
    registerDefaultInstance(Precondition.class, DEFAULT_INSTANCE);
  }

  private int conditionTypeCase_;
  private Object conditionType_;

  public ConditionTypeCase getConditionTypeCase() {
    switch (conditionTypeCase_) {
      case 1:
        return ConditionTypeCase.EXISTS;
      case 2:
        return ConditionTypeCase.UPDATE_TIME;
      default:
        return ConditionTypeCase.CONDITIONTYPE_NOT_SET;
    }
  }

  public void setExists(boolean value) {
    conditionTypeCase_ = 1;
    conditionType_ = value;
  }

  public void setUpdateTime(Timestamp value) {
    value.getClass();
    conditionTypeCase_ = 2;
    conditionType_ = value;
  }

  public static Precondition getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapSeven.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new Precondition();
      case 2:
        return new PreconditionBuilder(DEFAULT_INSTANCE);
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001:\u0000\u0002<\u0000",
            new Object[] {"conditionType_", "conditionTypeCase_", Timestamp.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
