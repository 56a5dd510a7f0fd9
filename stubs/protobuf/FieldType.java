// Stands in for protobuf-lite's WireFormat.FieldType under a renamed package; each hands on to the real one.
package protobuf;

import com.google.protobuf.WireFormat;

public enum FieldType {
  STRING,
  MESSAGE;

  final WireFormat.FieldType wireType = WireFormat.FieldType.valueOf(name());
}
