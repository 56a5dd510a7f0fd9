/*
 * Builds a Firestore ArrayValue by appending Value elements to the builder's working instance,
 * calling copyOnWrite before each append.
 */
package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.firestore.v1.ArrayValue;
import com.google.firestore.v1.Value;

public final class ArrayValueBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  /**
   * Wraps the given default instance; addValue appends to a copy.
   */
  public ArrayValueBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public void addValue(Value value) {
    // value.getClass() throws NullPointerException on a null element before any copy or append
    // happens, so a null never reaches the list.
    value.getClass();
    copyOnWrite();
    ((ArrayValue) instance).getMutableValues().add(value);
  }
}
