// Stands in for Firestore's lite message google.firestore.v1.MapValue (map<string, Value> fields = 1).
package com.google.firestore.v1;

import com.google.protobuf.MapFieldLite;
import firestore.proto.MapEntryDefaults;
import firestore.proto.MapValueBuilder;
import firestore.proto.MethodToInvokeSwitchMapTwo;
import java.util.Collections;
import java.util.Map;

public final class MapValue extends FirestoreMessage {
  private static final MapValue DEFAULT_INSTANCE = new MapValue();

  static {
    registerDefaultInstance(MapValue.class, DEFAULT_INSTANCE);
  }

  private MapFieldLite<String, Value> fields_ = MapFieldLite.emptyMapField();

  public Map<String, Value> getFieldsMap() {
    return Collections.unmodifiableMap(fields_);
  }

  /** The fields a builder edits; copied first when the map is shared or frozen. */
  public Map<String, Value> getMutableFieldsMap() {
    if (!fields_.isMutable()) {
      fields_ = fields_.mutableCopy();
    }
    return fields_;
  }

  public static MapValueBuilder newBuilder() {
    return new MapValueBuilder(DEFAULT_INSTANCE);
  }

  public static MapValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapTwo.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new MapValue();
      case 2:
        return newBuilder();
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012",
            new Object[] {"fields_", MapEntryDefaults.defaultEntry});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
