// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the engine's messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, Object> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        setHandler(channel, handler);
    }

    @Override
    public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler) {
        setHandler(channel, handler);
    }

    private void setHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        Object found = handlers.get(channel);
        if (!(found instanceof MethodChannel.MethodCallHandler)) {
            callback.notImplemented();
            return;
        }
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) found;
        try {
            // The handler runs at once on the caller's thread; in Flutter, a message from Dart
            // reaches its handler later, on the platform thread.
            handler.onMethodCall(call, callback);
        } catch (RuntimeException e) {
            // As Flutter does, an exception thrown by a handler reaches Dart as an error reply.
            callback.error("error", e.getMessage(), null);
        }
    }

    @Override
    public void send(String channel, Object message, BasicMessageChannel.Reply<Object> callback) {
        Object found = handlers.get(channel);
        if (!(found instanceof BasicMessageChannel.MessageHandler)) {
            callback.reply(null);
            return;
        }
        ((BasicMessageChannel.MessageHandler<Object>) found).onMessage(message, callback);
    }
}
