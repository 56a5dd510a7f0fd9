package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.firestore.v1.Precondition;
import com.google.protobuf.Timestamp;

/**
 * Protobuf type {@code google.firestore.v1.Precondition}
 */
public final class PreconditionBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  /**
   * Copy first so messages already built from this builder keep their old condition;
   * setUpdateTime follows the same order.
   */
  public final void setExists(boolean value) {
    copyOnWrite();
    ((Precondition) instance).setExists(value);
  }

  public final void setUpdateTime(Timestamp value) {
    copyOnWrite();
    ((Precondition) instance).setUpdateTime(value);
  }

  public PreconditionBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

}
