/*
 * Wraps a default message instance in a lite protobuf builder that adds no setters, so only
 * inherited Builder methods can change it.
 */
package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class StructBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public StructBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

}
