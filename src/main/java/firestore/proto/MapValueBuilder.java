/*
 * Edits the string-keyed fields map of a Firestore MapValue through a lite protobuf builder. The
 * writers putFields, putAllFields and removeFields call copyOnWrite before changing the map, while
 * containsField reads the current instance without copying.
 */
package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;

public final class MapValueBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public final boolean containsField(java.lang.String key) {
    // A null key throws NullPointerException before the lookup.
    key.getClass();
    return ((MapValue) instance).getFieldsMap().containsKey(key);
  }

  public final void putAllFields(java.util.Map values) {
    copyOnWrite();
    ((MapValue) instance).getMutableFieldsMap().putAll(values);
  }

  public final void putFields(java.lang.String key, Value value) {
    // Key and value are both null-checked before copyOnWrite, so a rejected call leaves the
    // builder untouched; an existing key is overwritten.
    key.getClass();
    value.getClass();
    copyOnWrite();
    ((MapValue) instance).getMutableFieldsMap().put(key, value);
  }

  /**
   * Removing a key that is not present changes nothing beyond the copy.
   */
  public final void removeFields(java.lang.String key) {
    copyOnWrite();
    ((MapValue) instance).getMutableFieldsMap().remove(key);
  }

  public MapValueBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
