package messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members, so implementers take on only what MessageLiteOrBuilder requires.
 */
public interface ResponseVariant extends MessageLiteOrBuilder {

}
