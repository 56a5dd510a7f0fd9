package messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements MessageLiteOrBuilder through ResponseVariant, which extends it; the constructor only forwards info.
 */
public final class ResponseVariantMessage extends GeneratedMessageLite.Builder implements ResponseVariant {
    public ResponseVariantMessage(GeneratedMessageLite info) {
        super(info);
    }
}
