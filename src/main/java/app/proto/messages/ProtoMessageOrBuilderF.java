package app.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members and only narrows MessageLiteOrBuilder for ProtoMessageF.
 */
public interface ProtoMessageOrBuilderF extends MessageLiteOrBuilder {}
