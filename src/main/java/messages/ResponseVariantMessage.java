package messages;

import com.google.protobuf.s_2;

/**
 * Implements W1_2 through ResponseVariant, which extends it; the constructor only forwards info.
 */
public final class ResponseVariantMessage extends com.google.protobuf.p_2 implements ResponseVariant {
    public ResponseVariantMessage(s_2 info) {
        super(info);
    }
}
