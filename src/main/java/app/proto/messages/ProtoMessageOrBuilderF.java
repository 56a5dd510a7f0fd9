package app.proto.messages;

import protolite.MessageOrBuilder;

/**
 * Declares no members and only narrows MessageOrBuilder for ProtoMessageF.
 */
public interface ProtoMessageOrBuilderF extends MessageOrBuilder {}
