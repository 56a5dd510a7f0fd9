/*
 * Drives the device plugin's method channels through the Flutter engine held by AppHarness and
 * checks that midetix's classes serve the calls. TracedReply walks the call stack when a success
 * arrives, so a direct channel call can show that ChannelCallHandler dispatched it. The battery
 * test sends through the harness, then runs and pauses the activity. It then scans the main
 * looper's message queue for PermissionDecisionTask retries while waiting for the answer.
 */
package midetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Message;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import xyz.velvira.galaxy.AppHarness;
import xyz.velvira.galaxy.device.BatteryNoRestrictionsChannelTest;
import xyz.velvira.galaxy.device.MainThreadRunnable;
import xyz.velvira.galaxy.device.PermissionDecisionTask;

/** The device plugin's channel calls run through the lambda classes of midetix. */
@RunWith(RobolectricTestRunner.class)
public class PluginLambdaClassesTest {

  /**
   * Channel names; the engine's executor routes each message by its name.
   */
  private static final String OEM = "xyz.velvira.galaxy/oem_permission_diagnostics";
  private static final String ACCESSIBILITY = "xyz.velvira.galaxy/accessibility_permission";

  /**
   * One harness per test instance; callDirect sends through its activity's engine.
   */
  private final AppHarness harness = new AppHarness();

  /** A reply that also notes whether ChannelCallHandler was on the stack when it came. */
  private static final class TracedReply implements MethodChannel.Result {
    Object value;
    boolean throughChannelCallHandler;

    @Override
    public void success(Object result) {
      value = result;
      // A fresh stack trace taken at the moment of the reply shows whether the success is called
      // from inside ChannelCallHandler; the |= keeps the flag true once any frame matches.
      for (StackTraceElement frame : new Throwable().getStackTrace()) {
        throughChannelCallHandler |= frame.getClassName().equals(ChannelCallHandler.class.getName());
      }
    }

    @Override
    public void error(String code, String message, Object details) {
      // An error stores its code in value, so a check that value equals true fails on any error
      // reply.
      value = code;
    }

    @Override
    public void notImplemented() {}
  }

  private TracedReply callDirect(String channel, String method, Map<String, Object> arguments) {
    TracedReply reply = new TracedReply();
    // No wait follows the send, so the tests read value as it stands when send returns.
    harness.activity().getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, arguments), reply);
    return reply;
  }

  @Test
  public void channelCallsReachThePluginThroughItsLambdaClasses() {
    // A package flagged FLAG_SYSTEM is installed in the shadow package manager, so isSystemPackage
    // can find it by name and report true.
    PackageInfo system = new PackageInfo();
    system.packageName = "com.vendor.system";
    system.applicationInfo = new ApplicationInfo();
    system.applicationInfo.packageName = system.packageName;
    system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(system);

    // ChannelCallHandler 0, then PluginSupplier 1 (the host).
    TracedReply isSystem = callDirect(OEM, "isSystemPackage", Collections.singletonMap("packageName", "com.vendor.system"));
    assertEquals(true, isSystem.value);
    assertTrue(isSystem.throughChannelCallHandler);

    // ChannelCallHandler 1, then PluginSupplier 2 (the activity).
    TracedReply open = callDirect(ACCESSIBILITY, "openAccessibilitySettings", null);
    assertEquals(true, open.value);
    assertTrue(open.throughChannelCallHandler);

    // PluginRunnable 0 runs the read on the reader executor.
    Map<String, Object> battery = harness.call(OEM, "readBatteryNoRestrictions", null).map();
    // Only the presence of a state key is checked, not its value.
    assertTrue(battery.containsKey("state"));
  }

  /** Back from PowerKeeper's screen: each sample is read in variant 0, each retry is posted as variant 1. */
  @Test
  public void batteryRequestSamplesAndRetriesThroughPermissionDecisionTask() {
    // Installs the provider that the request queries; its counters record how many reads and
    // queries the request makes.
    BatteryNoRestrictionsChannelTest.installPowerKeeper(BatteryNoRestrictionsChannelTest.PLATFORM_KEY);
    BatteryNoRestrictionsChannelTest.PowerKeeperProvider provider = BatteryNoRestrictionsChannelTest.provider();

    AppHarness.Reply reply = harness.send(OEM, "requestBatteryNoRestrictions", null);
    AppHarness.runLooper(10);
    // Pausing and resuming the activity stands for returning to the app, which is when the request
    // begins sampling.
    harness.controller.pause().resume();
    Map<PermissionDecisionTask, Boolean> retries = new IdentityHashMap<>();
    // Each time await runs this lambda, it walks the main looper's linked message list through its
    // private fields; the IdentityHashMap keys by object, so a task seen on several scans counts
    // once.
    Map<String, Object> answer = reply.await(() -> {
      for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
          m = ReflectionHelpers.getField(m, "next")) {
        // Only messages whose callback is a MainThreadRunnable wrapping a PermissionDecisionTask
        // count as retries.
        if (m.getCallback() instanceof MainThreadRunnable
            && ((MainThreadRunnable) m.getCallback()).action instanceof PermissionDecisionTask) {
          PermissionDecisionTask task = (PermissionDecisionTask) ((MainThreadRunnable) m.getCallback()).action;
          // The value records whether the task was posted as variant 1; the last assertion needs
          // every value to be true.
          retries.put(task, task.variant == 1);
        }
      }
    }).map();
    assertEquals("granted", answer.get("state"));
    assertEquals(true, answer.get("didLaunch"));
    assertEquals(null, answer.get("diagnosticCode"));
    assertEquals("three samples, each read in variant 0", 3, provider.decisionTaskReads);
    assertEquals(3, provider.queries);
    // Two distinct tasks were seen queued during the wait, against three samples read.
    assertEquals("two retries, each posted as variant 1", 2, retries.size());
    assertTrue(retries.values().stream().allMatch(Boolean::booleanValue));
  }
}
