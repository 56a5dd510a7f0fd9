// The start driver, not part of Flutter: it plays the app's Dart side. It launches the app's launcher
// activity under Robolectric (with the Flutter stand-in beside it), then reads calls one a line from the
// file named by -Dinput (or standard input for "-") and prints each reply:
//   <channel> <method> [JSON arguments]   a method call on that channel
//   grant <permission>                    the user grants a runtime permission
//   back                                  the user returns from the screen the app opened
// A reply that waits for the user is printed when it comes.
package io.flutter.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DartDriver {

    /** How long one call may take before the driver reads the next line (the app's clock runs along). */
    private static final long WAIT_MILLIS = 6000;

    private static final long STEP_MILLIS = 10;

    private final List<Reply> pending = new ArrayList<>();

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(DartDriver.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        String input = System.getProperty("input", "-");
        try (BufferedReader reader = "-".equals(input)
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : Files.newBufferedReader(Paths.get(input), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\s+", 3);
                if (parts[0].equals("grant") && parts.length > 1) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(parts[1]);
                    System.out.println("granted " + parts[1]);
                } else if (parts[0].equals("back")) {
                    back(controller);
                    System.out.println("back");
                    await(null);
                } else if (parts.length < 2) {
                    System.out.println(line + " -> unreadable line");
                } else {
                    Reply reply = new Reply(parts[0] + " " + parts[1]);
                    pending.add(reply);
                    FlutterActivity activity = (FlutterActivity) controller.get();
                    Object arguments = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null;
                    activity.getFlutterEngine().getDartExecutor().send(parts[0], new MethodCall(parts[1], arguments), reply);
                    await(reply);
                }
            }
        }
        for (Reply reply : new ArrayList<>(pending)) {
            await(reply);
        }
        for (Reply reply : pending) {
            System.out.println(reply.call + " -> no reply");
        }
    }

    /** The activity is paused; a result it waits for comes back cancelled; then it is resumed. */
    private static void back(ActivityController<? extends Activity> controller) {
        controller.pause();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started != null) {
            shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        }
        controller.resume();
    }

    /** Runs the main looper, with its clock, until the reply comes or the wait is over. */
    private void await(Reply reply) throws InterruptedException {
        for (long waited = 0; waited < WAIT_MILLIS && (reply == null || !reply.done); waited += STEP_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Thread.sleep(STEP_MILLIS);
            if (reply == null && pending.isEmpty()) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Prints the reply to one call once, when it comes. */
    private final class Reply implements MethodChannel.Result {

        private final String call;

        private boolean done;

        Reply(String call) {
            this.call = call;
        }

        private void print(String text) {
            if (done) {
                System.out.println(call + " -> second reply ignored: " + text);
                return;
            }
            done = true;
            pending.remove(this);
            System.out.println(call + " -> " + text);
        }

        @Override
        public void success(Object result) {
            print(String.valueOf(JSONObject.wrap(result)));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            print("error " + errorCode + ": " + errorMessage + (errorDetails == null ? "" : " " + JSONObject.wrap(errorDetails)));
        }

        @Override
        public void notImplemented() {
            print("not implemented");
        }
    }
}
