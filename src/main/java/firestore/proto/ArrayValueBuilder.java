package firestore.proto;

import protobuf.MessageOrBuilder;

public final class ArrayValueBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageOrBuilder {

  /**
   * Wraps the given default instance; all changes come through inherited methods.
   */
  public ArrayValueBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

}
