package firestore.proto;

import protobuf.MessageOrBuilder;

public final class ValueBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageOrBuilder {
  /**
   * Starts from the given default instance; this class adds no setters of its own.
   */
  public ValueBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

}
