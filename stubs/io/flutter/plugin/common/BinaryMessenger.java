// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger. With no Dart VM and no codec, a message
// is a MethodCall (its reply goes to a MethodChannel.Result) or a basic message (its reply goes to a
// BasicMessageChannel.Reply); one handler is kept per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler);

    /** Delivers the call to the channel's handler; a channel with none answers "not implemented". */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /** Delivers the message to the channel's handler; a channel with none replies null, as Flutter does. */
    void send(String channel, Object message, BasicMessageChannel.Reply<Object> callback);
}
