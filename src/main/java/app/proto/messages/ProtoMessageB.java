package app.proto.messages;

import protolite.MessageOrBuilder;

import com.google.protobuf.p_2;
import com.google.protobuf.s_2;

public final class ProtoMessageB extends p_2 implements MessageOrBuilder {

    /**
     * Hands the info object straight to the p_2 constructor.
     */
    public ProtoMessageB(s_2 protoInfo) { super(protoInfo); }
}
