// Stands in for protobuf-lite's MapEntryLite default entry under a renamed package; holds the real one.
package protobuf;

import com.google.protobuf.MapEntryLite;

public final class MapEntryMetadata {

  /** The real default entry, as a message's info lists it for a map field. */
  public final MapEntryLite<Object, Object> entry;

  public MapEntryMetadata(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
    entry = MapEntryLite.newDefaultInstance(keyType.wireType, defaultKey, valueType.wireType, defaultValue);
  }
}
