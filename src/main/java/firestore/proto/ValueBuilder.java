/*
 * Sets one field of a Firestore Value message by field number: every typed setter funnels into the
 * private set, which calls copyOnWrite and then setOneof with the number and a boxed value.
 * Builder arguments are built into messages first, and NullValue is stored as its enum number.
 */
package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.NullValue;
import com.google.protobuf.Timestamp;
import geoproto.LatLngBuilder;

public final class ValueBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  /**
   * Starts from the given default instance; each setter sets one field of the value_type oneof.
   */
  public ValueBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Sole write path for this builder, so copyOnWrite always runs before the instance is touched.
   */
  private void set(int fieldNumber, Object value) {
    copyOnWrite();
    ((Value) instance).setOneof(fieldNumber, value);
  }

  /**
   * Primitive arguments are autoboxed to Boolean, Long or Double when passed to set.
   */
  public void setBooleanValue(boolean value) {
    set(1, value);
  }

  public void setIntegerValue(long value) {
    set(2, value);
  }

  public void setDoubleValue(double value) {
    set(3, value);
  }

  /**
   * requireNonNull throws NullPointerException on a null string before copyOnWrite runs, leaving
   * the builder unchanged.
   */
  public void setReferenceValue(String value) {
    set(5, java.util.Objects.requireNonNull(value));
  }

  public void setMapValue(MapValue value) {
    set(6, java.util.Objects.requireNonNull(value));
  }

  /**
   * Builds the MapValueBuilder's current contents into a message; it targets field 6, the same as
   * setMapValue.
   */
  public void setMapValueFrom(MapValueBuilder builder) {
    set(6, builder.build());
  }

  /**
   * The lat/lng builder is built first, and the resulting message is stored as field 8.
   */
  public void setGeoPointValue(LatLngBuilder builder) {
    set(8, builder.build());
  }

  public void setArrayValue(ArrayValueBuilder builder) {
    set(9, builder.build());
  }

  public void setTimestampValue(Timestamp.Builder builder) {
    set(10, builder.build());
  }

  /**
   * Stores the enum's number from getNumber rather than the NullValue object itself.
   */
  public void setNullValue(NullValue value) {
    set(11, value.getNumber());
  }

  public void setStringValue(String value) {
    set(17, java.util.Objects.requireNonNull(value));
  }

  public void setBytesValue(ByteString value) {
    set(18, java.util.Objects.requireNonNull(value));
  }
}
