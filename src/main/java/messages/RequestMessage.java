package messages;

import F5.W1_2;

import com.google.protobuf.s_2;

public final class RequestMessage extends com.google.protobuf.p_2 implements W1_2 {
    /**
     * Only forwards info to the superclass; this class adds no state.
     */
    public RequestMessage(s_2 info) {
        super(info);
    }
}
