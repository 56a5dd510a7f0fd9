// Stand-in for Flutter's BasicMessageChannel: the reply callback of a message sent on it.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    private BasicMessageChannel() {
    }

    /** Receives the reply to a message. */
    public interface Reply<T> {
        void reply(T reply);
    }
}
