// Stand-in for Flutter's BasicMessageChannel: sends messages on a named channel and takes their replies.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    private final BinaryMessenger messenger;

    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Hands the message to the handler set for this channel's name; its answer goes to callback. */
    public void send(T message, Reply<T> callback) {
        messenger.send(name, message, (Reply<Object>) callback);
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, (MessageHandler<Object>) handler);
    }

    /** Answers a message sent on the channel. */
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    /** Receives the reply to a message. */
    public interface Reply<T> {
        void reply(T reply);
    }
}
