// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger. With no Dart VM and no codec, a message
// is a MethodCall and its reply goes to a MethodChannel.Result; one handler is kept per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Delivers the call to the channel's handler; a channel with none answers "not implemented". */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
