/*
 * Drives the unused-app-restrictions method channel through the test app harness and checks the
 * map payloads it answers. Reads go through a call whose payload is mapped at once, and requests
 * through a send whose Reply the test awaits later. The helpers at the bottom set Robolectric's
 * package manager, AppOps, secure settings and accessibility shadows to create each exemption.
 * When a request finds the restrictions still on, it opens the app details settings for a result.
 * The tests then finish it by an activity result, by a pause followed by a resume, or by detaching
 * the activity.
 */
package xyz.velvira.galaxy.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import xyz.velvira.galaxy.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class UnusedAppRestrictionsChannelTest {

    private static final String CHANNEL = "xyz.velvira.galaxy/unused_app_restrictions";

    /**
     * Used as the app's own package in the settings URI check and in every exemption helper.
     */
    private static final String PACKAGE = "xyz.velvira.galaxy";

    private final AppHarness harness = new AppHarness();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void readGivesTheAndroidXStatusWithTheAppOpsMode() {
        // With no exemption set, the payload reports restrictions enabled with raw status 5, the
        // androidx source and AppOps mode 0, which is AppOpsManager.MODE_ALLOWED.
        assertEquals(
                payload("state", "restrictionsEnabled", "rawStatus", 5, "source", "androidx", "appOpsMode", 0),
                read());
    }

    /** Each exemption set here outranks the one before: AndroidX whitelist < AppOps user exemption < system role. */
    @Test
    public void exemptionsDisableTheRestrictionsInOrderOfPrecedence() {
        // The auto-revoke whitelist flag is the lowest exemption: the raw status becomes 2 while
        // the AppOps mode is still 0.
        shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(true);
        Map<String, Object> whitelisted =
                payload("state", "restrictionsDisabled", "rawStatus", 2, "source", "androidx", "appOpsMode", 0);
        assertEquals(whitelisted, read());
        // Not restricted: the request answers at once and opens nothing.
        assertEquals(whitelisted, request().await().map());
        // No activity was started for a result, so a request that finds restrictions already off
        // never shows the settings screen.
        assertNull(shadowOf(harness.activity()).getNextStartedActivityForResult());

        userExempt();
        // Once AppOps holds MODE_IGNORED, which is 1, the source becomes appops and rawStatus
        // drops out, even though the whitelist flag is still set.
        assertEquals(payload("state", "restrictionsDisabled", "source", "appops", "appOpsMode", 1), read());

        enableOwnNotificationListener();
        enableOwnAccessibilityService();
        // With both services enabled the source is systemExemption, the reasons come in
        // notification listener then accessibility order, and the AppOps fields drop out.
        assertEquals(
                payload("state", "restrictionsDisabled", "source", "systemExemption",
                        "systemExemptionReasons", List.of("notificationListener", "accessibilityService")),
                read());
    }

    @Test
    public void requestOpensTheAppDetailsAndReReadsOnTheResult() {
        AppHarness.Reply reply = request();
        // Lets the posted launch run, so the settings activity started for a result is recorded
        // before its intent is inspected.
        AppHarness.runLooper(10);
        ShadowActivity.IntentForResult started = shadowOf(harness.activity()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals(Uri.parse("package:" + PACKAGE), started.intent.getData());
        // The first reply has no kind yet because it stays open while settings is showing, and a
        // second request made meanwhile is refused with request_in_progress.
        assertNull(reply.kind);
        assertEquals("request_in_progress", request().await().code);

        // The exemption is set before the result arrives, so the re-read done on RESULT_OK reports
        // the appops source.
        userExempt();
        shadowOf(harness.activity()).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(payload("state", "restrictionsDisabled", "source", "appops", "appOpsMode", 1), reply.await().map());
        // The count check pins a single answer on the result path.
        assertEquals(1, reply.count);
    }

    @Test
    public void aLaterRequestCompletesOnItsOwnCodeOrOnAResumeAfterAPauseOnly() {
        ShadowActivity activity = shadowOf(harness.activity());
        AppHarness.Reply first = request();
        AppHarness.runLooper(10);
        // The first request code is kept, so the second launch can be checked for the next code
        // and then fed a stale result under the old one.
        int firstCode = activity.getNextStartedActivityForResult().requestCode;
        activity.callOnActivityResult(firstCode, Activity.RESULT_CANCELED, null);
        assertEquals("restrictionsEnabled", first.await().map().get("state"));

        AppHarness.Reply second = request();
        AppHarness.runLooper(10);
        // The old code is delivered to the second request and a full second of looper time passes,
        // yet its reply stays empty: only its own code completes it.
        assertEquals(firstCode + 1, activity.getNextStartedActivityForResult().requestCode);
        activity.callOnActivityResult(firstCode, Activity.RESULT_CANCELED, null);
        AppHarness.runLooper(1000);
        assertNull(second.kind);

        // A pause followed by a resume completes the pending request with a fresh read.
        harness.controller.pause().resume();
        assertEquals("restrictionsEnabled", second.await().map().get("state"));
        assertEquals(1, second.count);
    }

    @Test
    public void aRequestThatCannotOpenSettingsOrLosesItsActivityAnswersAnErrorState() {
        // With checkActivities on, Robolectric cannot resolve the settings activity, so the launch
        // fails and the request answers an error state with settings_launch_failed.
        shadowOf(app).checkActivities(true);
        assertEquals(
                payload("state", "error", "rawStatus", 5, "diagnosticCode", "settings_launch_failed"),
                request().await().map());

        shadowOf(app).checkActivities(false);
        AppHarness.Reply reply = request();
        AppHarness.runLooper(10);
        // Destroying the activity while settings is open answers the waiting reply with
        // activity_detached, and the error payload still carries raw status 5.
        harness.controller.pause().stop().destroy();
        assertEquals(
                payload("state", "error", "rawStatus", 5, "diagnosticCode", "activity_detached"),
                reply.await().map());
    }

    private Map<String, Object> read() {
        return harness.call(CHANNEL, "readUnusedAppRestrictions", null).map();
    }

    private AppHarness.Reply request() {
        return harness.send(CHANNEL, "requestUnusedAppRestrictions", null);
    }

    private void userExempt() {
        // Setting this AppOps op to MODE_IGNORED for the app's uid and package is what the channel
        // reports as the appops user exemption.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                "android:auto_revoke_permissions_if_unused", app.getApplicationInfo().uid, PACKAGE,
                AppOpsManager.MODE_IGNORED);
    }

    private void enableOwnNotificationListener() {
        ServiceInfo listener = new ServiceInfo();
        listener.packageName = PACKAGE;
        listener.name = PACKAGE + ".Listener";
        // The listener carries the bind permission and the NotificationListenerService filter. The
        // secure setting lists another app's component first, so this app's entry sits second in
        // the colon-separated list.
        listener.permission = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addOrUpdateService(listener);
        packageManager.addIntentFilterForService(new ComponentName(PACKAGE, listener.name),
                new IntentFilter("android.service.notification.NotificationListenerService"));
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "other.app/other.app.Listener:" + PACKAGE + "/" + listener.name);
    }

    private void enableOwnAccessibilityService() {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = PACKAGE;
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Reflection sets the private mResolveInfo, so the enabled service reports this app as its
        // package.
        ReflectionHelpers.setField(info, "mResolveInfo", resolveInfo);
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(info));
    }

    /**
     * Expects alternating keys and values, so an even count. LinkedHashMap keeps insertion order,
     * though map equality ignores order.
     */
    private static Map<String, Object> payload(Object... keysAndValues) {
        Map<String, Object> payload = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            payload.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return payload;
    }
}
