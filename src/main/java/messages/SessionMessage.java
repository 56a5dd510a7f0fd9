/*
 * Only forwards info to the GeneratedMessageLite.Builder constructor; all behaviour comes from
 * that inherited protobuf lite builder.
 */
package messages;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionMessage(GeneratedMessageLite info) {
        super(info);
    }
}
