package app.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageI extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    /**
     * Hands the info object straight to the GeneratedMessageLite.Builder constructor.
     */
    public ProtoMessageI(GeneratedMessageLite protoInfo) { super(protoInfo); }
}
