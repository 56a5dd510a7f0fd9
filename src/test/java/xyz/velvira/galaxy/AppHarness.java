package xyz.velvira.galaxy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the app does and calls its channels as the Dart side would. */
public final class AppHarness {

    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    public MainActivity activity() {
        return controller.get();
    }

    /** Sends the call and runs the main looper (its clock too) until the reply comes, for at most 10 s. */
    public Reply call(String channel, String method, Map<String, Object> arguments) {
        Reply reply = send(channel, method, arguments);
        return reply.await();
    }

    /** Sends the call without waiting for the reply. */
    public Reply send(String channel, String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        activity().getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    public static void runLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One channel reply: kind is "success", "error" or "notImplemented". */
    public static final class Reply implements MethodChannel.Result {

        public String kind;

        public Object value;

        public String code;

        public String message;

        public int count;

        public Reply await() {
            return await(() -> { });
        }

        /** As await(), running step before each turn of the looper. */
        public Reply await(Runnable step) {
            for (int i = 0; i < 1000 && kind == null; i++) {
                step.run();
                runLooper(10);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> map() {
            return (Map<String, Object>) value;
        }

        @Override
        public void success(Object result) {
            count++;
            kind = "success";
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            count++;
            kind = "error";
            code = errorCode;
            message = errorMessage;
        }

        @Override
        public void notImplemented() {
            count++;
            kind = "notImplemented";
        }
    }
}
