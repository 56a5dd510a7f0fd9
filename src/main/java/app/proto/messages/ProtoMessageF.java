package app.proto.messages;

import com.google.protobuf.p_2;
import com.google.protobuf.s_2;

public final class ProtoMessageF extends p_2
        implements ProtoMessageOrBuilderF {

    /**
     * Hands the info object straight to the p_2 constructor.
     */
    public ProtoMessageF(s_2 protoInfo) { super(protoInfo); }
}
