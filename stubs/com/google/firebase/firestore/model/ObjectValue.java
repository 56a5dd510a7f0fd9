// Stand-in for Firestore's ObjectValue: a document's fields as one map Value, set by field path.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;
import firestore.proto.MapValueBuilder;
import firestore.proto.ValueBuilder;
import firestore.proto.ValueTypeCase;

public final class ObjectValue {

    public Value value;

    public ObjectValue() {
        this(mapValue(MapValue.getDefaultInstance()));
    }

    public ObjectValue(Value value) {
        this.value = value;
    }

    /** Sets the field at path, making the maps on the way to it. */
    public void set(Value fieldValue, FieldPath path) {
        // With an empty path this replaces the whole document value with fieldValue, whereas
        // Firestore's ObjectValue.set asserts that the path is not empty.
        value = setIn(value, path, 0, fieldValue);
    }

    private static Value setIn(Value parent, FieldPath path, int index, Value fieldValue) {
        if (index == path.segments.size()) {
            return fieldValue;
        }
        MapValue map = parent.getValueTypeCase() == ValueTypeCase.MAP_VALUE ? (MapValue) parent.getValue() : MapValue.getDefaultInstance();
        String key = path.segments.get(index);
        Value child = map.getFieldsMap().getOrDefault(key, Value.getDefaultInstance());
        MapValueBuilder builder = (MapValueBuilder) map.toBuilder();
        builder.putFields(key, setIn(child, path, index + 1, fieldValue));
        return mapValue((MapValue) builder.build());
    }

    private static Value mapValue(MapValue map) {
        ValueBuilder builder = Value.newBuilder();
        builder.setMapValue(map);
        return (Value) builder.build();
    }
}
