package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageF extends GeneratedMessageLite.Builder
        implements ProtoMessageOrBuilderF {

    /**
     * Hands the info object straight to the GeneratedMessageLite.Builder constructor.
     */
    public ProtoMessageF(GeneratedMessageLite protoInfo) { super(protoInfo); }
}
