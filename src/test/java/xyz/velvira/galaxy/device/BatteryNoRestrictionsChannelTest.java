/*
 * Drives the oem_permission_diagnostics channel through AppHarness against shadowed package,
 * power, app-ops, activity and settings services. Each read returns a status map whose state,
 * source, verification and diagnosticCode are checked together by assertStatus. Tests build the
 * device by installing fake packages with pkg, install and installPowerKeeper. They can add the
 * PowerKeeperProvider content provider and the PowerKeeperBinder service, then read through read()
 * or call(), both of which require a success reply. Request tests send without waiting, turn the
 * looper so the activity launch happens, and then feed a result or a pause and resume before
 * awaiting the reply. Capture tests share the observation preferences with the accessibility
 * service, which records a mode only while a capture window is open.
 */
package xyz.velvira.galaxy.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPowerManager;

import xyz.velvira.galaxy.AppHarness;
import xyz.velvira.galaxy.XiaomiBatteryModeAccessibilityService;

/**
 * The battery "no restrictions" jobs of the OEM diagnostics channel and the accessibility service.
 * The conflict latch and the circuit breaker are statics that outlive a test in Robolectric's
 * sandbox (while the clock starts anew), so no test feeds conflicting exact sources or lets a
 * source time out.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryNoRestrictionsChannelTest {

    private static final String CHANNEL = "xyz.velvira.galaxy/oem_permission_diagnostics";
    private static final String APP = "xyz.velvira.galaxy";
    private static final String PK = "com.miui.powerkeeper";
    private static final String PK_ACTIVITY = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity";
    private static final String PK_SERVICE = "com.miui.powerkeeper.PowerKeeperBackgroundService";
    private static final String PK_AUTHORITY = "com.miui.powerkeeper.configure";
    /**
     * This signature is given to the "android" package; PK is installed either with the same value
     * or, in one test, with "ffee", which the plugin refuses to read.
     */
    public static final String PLATFORM_KEY = "0a0b0c0d";

    /**
     * The activity is already running when a test installs packages, so each install must affect
     * later channel calls, not startup.
     */
    private final AppHarness harness = new AppHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void isSystemPackageReadsTheSystemFlag() {
        install(pkg("com.vendor.system", ApplicationInfo.FLAG_SYSTEM, null));
        install(pkg("com.vendor.user", 0, null));

        // Only the system-flagged package gives true; an absent package and a blank name give
        // false rather than an error, since call() demands success.
        for (String name : new String[] {"com.vendor.system", "com.vendor.user", "com.vendor.absent", " "}) {
            assertEquals(name, name.equals("com.vendor.system"),
                    call("isSystemPackage", Collections.singletonMap("packageName", name)).value);
        }
    }

    /** The provider answers first; once the binder answers the same mode, both are reconciled. */
    @Test
    public void trustedPowerKeeperIsReadThroughItsProviderAndBinder() {
        installPowerKeeper(PLATFORM_KEY);
        // installPowerKeeper only declares the provider; provider() creates it with a row.
        provider();

        // With no service registered, the provider answers. Its stored "noRestrict" comes back in
        // detail as "no_restrict".
        Map<String, Object> provider = read();
        assertStatus(provider, "granted", "powerKeeperProvider", "authoritative", null);
        assertEquals("nativePowerKeeperProvider", provider.get("provenance"));
        assertEquals("no_restrict", provider.get("detail"));
        assertEquals(true, provider.get("powerKeeperProviderAvailable"));
        // This is the readPermission that providerInfo() declares.
        assertEquals("com.miui.powerkeeper.permission.READ", provider.get("powerKeeperProviderPermission"));

        // From now on, binding PK_SERVICE reaches PowerKeeperBinder, which reports the same mode
        // as the provider, so the binder source wins and both sources are reconciled.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(PK, PK_SERVICE), new PowerKeeperBinder());
        Map<String, Object> both = read();
        assertStatus(both, "granted", "powerKeeperAidl", "authoritative", "authoritative_sources_reconciled");
        assertEquals("nativePowerKeeperAidl", both.get("provenance"));
        assertEquals(true, both.get("powerKeeperServiceAvailable"));
        // Each binding made for one call is released again.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        // The two reads above leave two released connections.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }

    /** Without PowerKeeper a Xiaomi device cannot tell the mode, but Android's restriction still denies. */
    @Test
    public void withoutPowerKeeperXiaomiIsUnverifiableAndARestrictionDenies() {
        // This manufacturer sends the read down the vendor route, where no PK package is
        // installed.
        ShadowBuild.setManufacturer("Xiaomi");
        Map<String, Object> xiaomi = read();
        assertStatus(xiaomi, "unavailable", "unavailable", "unverified", "exact_state_unverifiable");
        // The detail names the missing package and the current background restriction, false so
        // far.
        assertEquals("xiaomi_powerkeeper_absent;background_restricted=false", xiaomi.get("detail"));

        // Once Android's background restriction is on, it overrides the unverifiable vendor state
        // with an authoritative denial.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setBackgroundRestricted(true);
        Map<String, Object> restricted = read();
        assertStatus(restricted, "denied", "androidBackgroundRestriction", "authoritative", null);
        assertEquals("background_restricted", restricted.get("detail"));
        assertEquals(true, restricted.get("backgroundRestricted"));
    }

    /** A system PowerKeeper not signed with the platform key is never read, even with a provider. */
    @Test
    public void powerKeeperWithoutThePlatformSignatureIsUntrusted() {
        // "ffee" does not match PLATFORM_KEY on the "android" package.
        installPowerKeeper("ffee");
        provider();

        Map<String, Object> status = read();

        assertStatus(status, "unavailable", "unavailable", "unverified", "powerkeeper_package_untrusted");
        assertEquals("notAvailable", status.get("availability"));
        assertEquals(false, status.get("powerKeeperProviderAvailable"));
        // The provider and activity both exist, yet both are reported unavailable, because of the
        // signature alone.
        assertEquals("its screen is not opened either", false, status.get("powerKeeperActivityAvailable"));
    }

    /** Elsewhere the system settings screen must exist; then AppOps and the allow-list decide. */
    @Test
    public void genericRouteReadsAppOpsAndBatteryOptimisations() {
        // Without a settings package resolving the app battery screen, the generic route has
        // nothing to open and reports unavailable.
        assertStatus(read(), "unavailable", "androidAppBatteryUsage", "heuristic", "app_battery_settings_unavailable");

        install(pkg("com.android.settings", ApplicationInfo.FLAG_SYSTEM, null));
        ComponentName batteryScreen = new ComponentName("com.android.settings", "com.android.settings.AppBattery");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(batteryScreen);
        IntentFilter filter = new IntentFilter("android.settings.APP_BATTERY_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With the DEFAULT category and the package data scheme, the filter matches the settings
        // intent, and the screen then counts as present.
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(batteryScreen, filter);
        ShadowPowerManager power = shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE));
        power.setIgnoringBatteryOptimizations(APP, true);

        Map<String, Object> granted = read();
        assertStatus(granted, "granted", "androidAppBatteryUsage", "heuristic", null);
        // In the detail, app_op=0 is AppOpsManager.MODE_ALLOWED, and allowlisted comes from the
        // battery-optimisation exemption.
        assertEquals("app_op=0;allowlisted=true", granted.get("detail"));

        power.setIgnoringBatteryOptimizations(APP, false);
        // An allowed op without the exemption means denied.
        assertStatus(read(), "denied", "androidAppBatteryUsage", "heuristic", null);

        power.setIgnoringBatteryOptimizations(APP, true);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:run_any_in_background", Process.myUid(), APP, AppOpsManager.MODE_IGNORED);
        Map<String, Object> mixed = read();
        assertStatus(mixed, "unavailable", "androidAppBatteryUsage", "heuristic", "generic_state_unverifiable");
        assertEquals("app_op=1;allowlisted=true", mixed.get("detail"));
    }

    @Test
    public void diagnosticsDescribeTheDeviceAndItsSignals() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The service is listed second in its package-relative
        // ".XiaomiBatteryModeAccessibilityService" form, which still counts as enabled.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Reader:" + APP + "/.XiaomiBatteryModeAccessibilityService");

        Map<String, Object> diagnostics = call("readBatteryNoRestrictionsDiagnostics", null).map();

        // The key set must match exactly, so adding or dropping a diagnostics key breaks this
        // test.
        assertEquals(new HashSet<>(Arrays.asList("model", "manufacturer", "brand", "androidSdk", "miuiVersion",
                "miuiVersionCode", "powerKeeperActivityAvailable", "powerKeeperServiceAvailable",
                "powerKeeperProviderAvailable", "powerKeeperProviderPermission", "powerAllowlisted",
                "accessibilityServiceEnabled", "accessibilityObservedMode", "accessibilityObservedAt",
                "appBatterySettingsAvailable", "samsungNeverSleepingSettingsAvailable", "backgroundRestricted",
                "backgroundRestrictionMode")), diagnostics.keySet());
        // The runtime SDK is 35, and "robolectric" is the manufacturer Robolectric reports by
        // default.
        assertEquals(35, diagnostics.get("androidSdk"));
        assertEquals("robolectric", diagnostics.get("manufacturer"));
        assertEquals(true, diagnostics.get("accessibilityServiceEnabled"));
        // The background app-op is untouched here, so its mode reads as allowed.
        assertEquals(AppOpsManager.MODE_ALLOWED, diagnostics.get("backgroundRestrictionMode"));
    }

    @Test
    public void requestWithoutPowerKeeperDoesAPlainRead() {
        // With neither PK nor a settings screen, nothing is launched, and the detail comes from
        // the generic read.
        Map<String, Object> reply = call("requestBatteryNoRestrictions", null).map();

        assertEquals(false, reply.get("didLaunch"));
        assertEquals("trusted_activity_unavailable", reply.get("diagnosticCode"));
        assertEquals("app_battery_settings_unavailable", reply.get("detail"));
        assertNull(shadowOf(harness.activity()).getNextStartedActivityForResult());
    }

    /** PowerKeeper's screen is opened for a result, whose mode is trusted, sampled and then remembered. */
    @Test
    public void requestOpensPowerKeeperAndTrustsItsResult() {
        installPowerKeeper(PLATFORM_KEY);

        // send, not call: the reply waits for the launched activity to return, so awaiting here
        // would spin until timeout.
        AppHarness.Reply reply = harness.send(CHANNEL, "requestBatteryNoRestrictions", null);
        // One looper turn lets the plugin start the activity for a result.
        AppHarness.runLooper(10);
        ShadowActivity.IntentForResult launched = shadowOf(harness.activity()).getNextStartedActivityForResult();
        assertEquals(new ComponentName(PK, PK_ACTIVITY), launched.intent.getComponent());
        assertEquals(APP, launched.intent.getStringExtra("package_name"));
        // A request starts a capture window, so the observation preferences hold a token while it
        // runs.
        assertNotNull(captureToken());
        // A second request made while one is pending is answered at once with request_in_progress.
        assertEquals("request_in_progress", call("requestBatteryNoRestrictions", null).map().get("diagnosticCode"));

        // The clock is read before the result arrives, to measure the sampling delay that follows.
        long returnedAt = SystemClock.elapsedRealtime();
        shadowOf(harness.activity()).receiveResult(launched.intent, Activity.RESULT_OK,
                new Intent().putExtra("user_configure", "no_restrict").putExtra("AppConfigure", "no_restrict"));
        Map<String, Object> answer = reply.await().map();
        assertTrue("the last sample is taken 750 ms after the return", SystemClock.elapsedRealtime() - returnedAt >= 750);

        // Exactly one reply reaches the first request.
        assertEquals(1, reply.count);
        assertStatus(answer, "granted", "activityResult", "authoritative", null);
        assertEquals("requestBoundTrustedSystemActivity", answer.get("provenance"));
        assertEquals(true, answer.get("didLaunch"));
        assertNull("the capture the request started is cleared", captureToken());
        Map<String, Object> later = read();
        assertStatus(later, "granted", "activityResult", "authoritative", null);
        // A later plain read returns the same result from the plugin's remembered copy.
        assertEquals("cachedTrustedResult", later.get("provenance"));
    }

    /**
     * Returning with no result (resume fallback) or with an unverifiable one still ends with a real
     * read, taken without activity evidence.
     */
    @Test
    public void requestWithoutAVerifiedResultEndsWithARealRead() {
        installPowerKeeper(PLATFORM_KEY);
        // The provider is the only readable source here, since no binder service is registered.
        PowerKeeperProvider provider = provider();

        AppHarness.Reply backed = harness.send(CHANNEL, "requestBatteryNoRestrictions", null);
        AppHarness.runLooper(10);
        assertNotNull(shadowOf(harness.activity()).getNextStartedActivityForResult());
        // Pausing and resuming without a result counts as the user coming back, which triggers the
        // fallback read.
        harness.controller.pause().resume();
        Map<String, Object> fallback = backed.await().map();
        assertStatus(fallback, "granted", "powerKeeperProvider", "authoritative", null);
        assertEquals(true, fallback.get("didLaunch"));
        // queries counts every provider query, so this pins how often the fallback sampled.
        assertEquals("one read a sample, three samples", 3, provider.queries);

        AppHarness.Reply unverified = harness.send(CHANNEL, "requestBatteryNoRestrictions", null);
        AppHarness.runLooper(10);
        // The next launched intent belongs to the second request, because the first was already
        // taken above.
        ShadowActivity.IntentForResult launched = shadowOf(harness.activity()).getNextStartedActivityForResult();
        shadowOf(harness.activity()).receiveResult(launched.intent, Activity.RESULT_OK,
                new Intent().putExtra("user_configure", "no_restrict").putExtra("AppConfigure", "miui_auto"));
        Map<String, Object> answer = unverified.await().map();
        assertStatus(answer, "granted", "powerKeeperProvider", "authoritative", "activity_result_unverified");
        assertEquals(true, answer.get("didLaunch"));
    }

    @Test
    public void captureWindowIsStoredAndCleared() {
        // The capture call replies true and writes its window into the observation preferences.
        assertEquals(true, call("startBatteryNoRestrictionsCapture", null).value);

        SharedPreferences capture = observation();
        assertNotNull(capture.getString("capture_token", null));
        assertEquals(APP, capture.getString("target_package", null));
        // The window lasts 5 minutes: capture_until − capture_started_at = 300000 ms.
        assertEquals(5 * 60_000L, capture.getLong("capture_until", 0L) - capture.getLong("capture_started_at", 0L));

        assertEquals(true, call("clearBatteryNoRestrictionsCapture", null).value);
        // Clearing empties the whole preference file, not just the token.
        assertTrue(capture.getAll().isEmpty());
    }

    /** Only a PowerKeeper event during a capture records the one mode named by a checked row. */
    @Test
    public void accessibilityServiceRecordsTheCheckedModeDuringACapture() {
        XiaomiBatteryModeAccessibilityService service = Robolectric.setupService(XiaomiBatteryModeAccessibilityService.class);
        ((ShadowAccessibilityService) Shadow.extract(service)).setRootInActiveWindow(powerKeeperScreen());

        // An event from PK before any capture records nothing.
        service.onAccessibilityEvent(event(PK));
        assertFalse(observation().contains("observed_mode"));

        call("startBatteryNoRestrictionsCapture", null);
        // During a capture, an event from another package records nothing either.
        service.onAccessibilityEvent(event("com.android.settings"));
        assertFalse(observation().contains("observed_mode"));

        // Only a PK event during the capture records the mode, which diagnostics then report with
        // a timestamp.
        service.onAccessibilityEvent(event(PK));
        Map<String, Object> diagnostics = call("readBatteryNoRestrictionsDiagnostics", null).map();
        assertEquals("no_restrict", diagnostics.get("accessibilityObservedMode"));
        assertNotNull(diagnostics.get("accessibilityObservedAt"));
    }

    /** A selected group naming two modes is skipped; the checked radio has no text, so its row names the mode. */
    private static AccessibilityNodeInfo powerKeeperScreen() {
        // This group is selected but names two modes.
        AccessibilityNodeInfo group = node("Battery saver (recommended)");
        group.setSelected(true);
        child(group, node("Restrict background activity"));
        AccessibilityNodeInfo row = node("No restrictions");
        // The checked radio has no text of its own.
        AccessibilityNodeInfo radio = node(null);
        radio.setCheckable(true);
        radio.setChecked(true);
        child(row, radio);
        AccessibilityNodeInfo root = node(null);
        child(root, group);
        child(root, row);
        return root;
    }

    private static AccessibilityNodeInfo node(String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setText(text);
        return node;
    }

    private static void child(AccessibilityNodeInfo parent, AccessibilityNodeInfo child) {
        ((ShadowAccessibilityNodeInfo) Shadow.extract(parent)).addChild(child);
    }

    private static AccessibilityEvent event(String packageName) {
        // A window-content change with the given package name is enough to make the service
        // inspect the screen.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(packageName);
        return event;
    }

    private SharedPreferences observation() {
        return app.getSharedPreferences("xiaomi_battery_mode_observation", Context.MODE_PRIVATE);
    }

    private String captureToken() {
        return observation().getString("capture_token", null);
    }

    private Map<String, Object> read() {
        return call("readBatteryNoRestrictions", null).map();
    }

    private AppHarness.Reply call(String method, Map<String, Object> arguments) {
        // Unlike the network test's helper, this one checks only that the reply is a success, not
        // how many replies arrived.
        AppHarness.Reply reply = harness.call(CHANNEL, method, arguments);
        assertEquals("success", reply.kind);
        return reply;
    }

    private static void assertStatus(Map<String, Object> status, String state, String source, String verification,
            String diagnosticCode) {
        // Each assertion carries the whole map as its message, so a failure shows every field.
        assertEquals(status.toString(), state, status.get("state"));
        assertEquals(status.toString(), source, status.get("source"));
        assertEquals(status.toString(), verification, status.get("verification"));
        assertEquals(status.toString(), diagnosticCode, status.get("diagnosticCode"));
    }

    /** PowerKeeper as a system app signed with the given key, beside the platform package signed with PLATFORM_KEY. */
    public static void installPowerKeeper(String key) {
        // The "android" package is reinstalled each time with PLATFORM_KEY, so the PK signature
        // always has something to compare against.
        install(pkg("android", ApplicationInfo.FLAG_SYSTEM, PLATFORM_KEY));
        PackageInfo powerKeeper = pkg(PK, ApplicationInfo.FLAG_SYSTEM, key);
        ActivityInfo activity = new ActivityInfo();
        ServiceInfo service = new ServiceInfo();
        // The chained assignments give the activity and the service the same package, and below
        // the same exported flag.
        activity.packageName = service.packageName = PK;
        activity.name = PK_ACTIVITY;
        service.name = PK_SERVICE;
        activity.exported = service.exported = true;
        powerKeeper.activities = new ActivityInfo[] {activity};
        powerKeeper.services = new ServiceInfo[] {service};
        // Declaring the provider lets the package manager resolve PK_AUTHORITY to PK.
        powerKeeper.providers = new ProviderInfo[] {providerInfo()};
        install(powerKeeper);
    }

    /** Robolectric would otherwise create the declared provider itself, one that has no row. */
    public static PowerKeeperProvider provider() {
        // The mode is set after create(); until then the provider holds no row.
        PowerKeeperProvider provider = Robolectric.buildContentProvider(PowerKeeperProvider.class).create(providerInfo()).get();
        provider.mode = "noRestrict";
        return provider;
    }

    private static ProviderInfo providerInfo() {
        ProviderInfo info = new ProviderInfo();
        info.authority = PK_AUTHORITY;
        info.packageName = PK;
        // The name points at this test's provider class, so a provider created from this info is a
        // PowerKeeperProvider.
        info.name = PowerKeeperProvider.class.getName();
        info.exported = true;
        info.readPermission = "com.miui.powerkeeper.permission.READ";
        return info;
    }

    private static PackageInfo pkg(String name, int flags, String key) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        // A null key leaves signatures unset, so packages built that way carry no signature at
        // all.
        if (key != null) {
            info.signatures = new Signature[] {new Signature(key)};
        }
        return info;
    }

    private static void install(PackageInfo info) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** PowerKeeper's configure provider: a bgControl row, once given a mode, for this app's package and user 0. */
    public static final class PowerKeeperProvider extends ContentProvider {

        /**
         * While mode is null, every query returns an empty cursor.
         */
        String mode;
        /**
         * queries counts every query, including ones that return no row.
         */
        public int queries;
        /** Reads taken while a thread runs PermissionDecisionTask, the plugin's request read attempt. */
        public int decisionTaskReads;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            queries++;
            // The read runs on a source thread while the plugin's reader thread waits for it.
            if (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                    .anyMatch(frame -> frame.getClassName().equals(PermissionDecisionTask.class.getName()))) {
                decisionTaskReads++;
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {"bgControl"});
            // A row is returned only for path /userTable with selection args exactly "0" then APP,
            // in that order; any other query gets the bgControl column with no rows.
            if (mode != null && "/userTable".equals(uri.getPath()) && Arrays.equals(new String[] {"0", APP}, selectionArgs)) {
                cursor.addRow(new Object[] {mode});
            }
            return cursor;
        }

        // Read-only: PowerKeeper's table is never written.
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** PowerKeeper's binder: transaction 3 answers "noRestrict" for this app, after the int the reader skips. */
    private static final class PowerKeeperBinder extends Binder {

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Any transaction code other than 3 fails the test right here.
            assertEquals(3, code);
            data.enforceInterface("com.miui.powerkeeper.IPowerKeeper");
            // A non-zero int marks a bundle that follows; zero means empty arguments.
            Bundle arguments = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            Bundle answer = new Bundle();
            // The mode is set only when the "App" argument is this app's package; otherwise an
            // empty bundle goes back.
            if (APP.equals(arguments.getString("App"))) {
                answer.putString("AppConfigure", "noRestrict");
            }
            // The reply layout is a no-exception header, the int 0 that the reader skips, then 1
            // marking a non-null bundle, then the bundle itself. The reader must consume them in
            // this order.
            reply.writeNoException();
            reply.writeInt(0);
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }
}
