package firestore.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

import com.google.firestore.v1.Value;

/**
 * Built once at class load and shared; key default is the empty string, value default is Value's
 * default instance.
 */
public abstract class MapEntryDefaults {

  // Default map entry with string keys and Value values.
  public static final MapEntryLite<String, Value> defaultEntry =
  MapEntryLite.newDefaultInstance(
            FieldType.STRING,
            "",
            FieldType.MESSAGE,
            Value.getDefaultInstance());

}
