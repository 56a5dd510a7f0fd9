// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the engine's messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, callback);
        } catch (RuntimeException e) {
            // As Flutter does, an exception thrown by a handler reaches Dart as an error reply.
            callback.error("error", e.getMessage(), null);
        }
    }
}
