/*
 * Drives TaskRunner under Robolectric; it does a different task for each kind number, which is
 * passed last after its arguments. Kind 2 scans installed packages against a ScanConfig, flags
 * apps into the given set, remembers unflagged ones by update time and sends JSON reports to the
 * sink. Kind 0 unregisters a network callback when a flag says it is registered, kind 1 stores
 * work progress, kind 3 reads a battery mode, and kind 4 enqueues named periodic work.
 */
package app.security.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;

import app.dispatch.NetworkCallback;
import app.strings.ConfigStore;
import app.strings.ReportSink;
import app.strings.ScanConfig;
import app.strings.StatusCheck;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import xyz.velvira.galaxy.device.AndroidOemBatteryModeReader;
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    private static final String SMS = "android.permission.RECEIVE_SMS";
    private static final String READ_SMS = "android.permission.READ_SMS";

    /**
     * Robolectric's application, whose package manager and settings the scan reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<JSONObject> reports = new ArrayList<>();
    /**
     * Every report the scan sends lands in reports, so the tests can count and inspect them.
     */
    private final ReportSink sink = reports::add;

    /**
     * Installs a package in the shadow package manager with each listed permission granted and the
     * given last-update time.
     */
    private PackageInfo install(String name, long updated, String... granted) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.requestedPermissions = granted;
        info.requestedPermissionsFlags = new int[granted.length];
        java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }

    private ScanConfig config(boolean extra) {
        // Blocks com.example.blocked by name and flags apps that hold both SMS permissions
        // together.
        return new ScanConfig(context, sink, Set.of("com.example.blocked"), List.of(Set.of(SMS, READ_SMS)), extra,
                Set.of());
    }

    @Test
    public void scanFlagsConfiguredAppsRemembersCleanOnesAndSkipsAllowedOnes() throws Exception {
        install("com.example.sms", 100, SMS, READ_SMS);
        install("com.example.clean", 200);
        install("com.example.allowed", 300, SMS, READ_SMS);
        install("com.example.blocked", 400);
        ScanConfig config = config(true);
        // An entry for the app in the primary store makes the scan skip it despite its SMS
        // permissions.
        ConfigStore.primary.add("com.example.allowed", "user");
        // An enabled accessibility service of com.example.clean yields a finding in the report
        // without flagging the app.
        Settings.Secure.putString(context.getContentResolver(), "enabled_accessibility_services",
                "com.example.clean/.Reader");
        LinkedHashSet<SuspiciousAppInfo> out = new LinkedHashSet<>();

        // Kind 2 fills out with the flagged apps and returns a StatusCheck.
        StatusCheck status = (StatusCheck) new TaskRunner(config, context, out, 2).invoke();

        List<String> flagged = new ArrayList<>();
        for (SuspiciousAppInfo info : out) {
            flagged.add(info.packageInfo.packageName);
        }
        // Only the permission match and the blocklisted name are flagged.
        assertEquals(List.of("com.example.sms", "com.example.blocked"), flagged);
        // The first flagged app carries the permission set that matched.
        assertEquals(Set.of(SMS, READ_SMS), out.iterator().next().permissions);
        // The clean app is remembered by its last-update time as text, so 200 becomes "200".
        assertEquals("200", ConfigStore.secondary.lookup("com.example.clean"));
        // Flagged and skipped apps are not remembered.
        assertNull(ConfigStore.secondary.lookup("com.example.sms"));
        assertNull(ConfigStore.secondary.lookup("com.example.allowed"));
        assertFalse(status.noSuspiciousApps);
        // completed stays true even though apps were flagged, because it tracks whether the scan
        // finished.
        assertTrue(status.completed);
        assertFalse(status.noFindings);
        // one report of the rule matches (only the permission hit has one), one of the findings:
        // the sms check on com.example.sms and com.example.allowed, the accessibility service of
        // com.example.clean
        assertEquals(2, reports.size());
        assertEquals(1, reports.get(0).getJSONArray(reports.get(0).keys().next()).length());
        assertEquals(3, reports.get(1).getJSONArray(reports.get(1).keys().next()).length());

        // an unchanged clean app is not inspected again; an updated one is
        out.clear();
        reports.clear();
        // The same update time 200 matches the remembered entry, so the new SMS permissions go
        // unseen and only the two earlier apps are flagged.
        install("com.example.clean", 200, SMS, READ_SMS);
        new TaskRunner(config, context, out, 2).invoke();
        assertEquals(2, out.size());
        // 201 no longer matches "200", so the app is inspected again and flagged as the third.
        install("com.example.clean", 201, SMS, READ_SMS);
        out.clear();
        new TaskRunner(config, context, out, 2).invoke();
        assertEquals(3, out.size());
    }

    /**
     * Shadows the package manager so that listing installed packages throws.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class FailingPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        public List<PackageInfo> getInstalledPackages(int flags) {
            throw new IllegalStateException("package manager died");
        }
    }

    @Test
    @Config(shadows = FailingPackageManager.class)
    public void scanThatCannotListPackagesSaysItDidNotComplete() {
        // A failed listing gives completed false and sends no report.
        StatusCheck status = (StatusCheck) new TaskRunner(config(true), context, new LinkedHashSet<>(), 2).invoke();

        assertFalse(status.completed);
        assertTrue(reports.isEmpty());

        // Even with a null sink and no name or permission rules, a failed listing still reports
        // not completed.
        ScanConfig extraOnly = new ScanConfig(context, null, Set.of(), List.of(), true, Set.of());
        assertFalse(((StatusCheck) new TaskRunner(extraOnly, context, new LinkedHashSet<>(), 2).invoke()).completed);
    }

    @Test
    public void kind0UnregistersTheNetworkCallbackOnlyWhenRegistered() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCallback callback = new NetworkCallback();
        connectivity.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        Ref.BooleanRef registered = new Ref.BooleanRef();

        // With the flag false, kind 0 leaves the callback registered.
        new TaskRunner(registered, connectivity, callback, 0).invoke();
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().contains(callback));
        registered.element = true;
        // With the flag true, kind 0 unregisters the callback and returns Unit.
        assertSame(Unit.INSTANCE, new TaskRunner(registered, connectivity, callback, 0).invoke());
        assertFalse(shadowOf(connectivity).getNetworkCallbacks().contains(callback));
    }

    @Test
    public void kind1StoresProgressOfRunningWorkAndRefusesUnknownWork() {
        // The database's progress map and transactions counter let the test see what kind 1 wrote.
        WorkDatabase database = new WorkDatabase();
        UUID running = UUID.randomUUID();
        database.insert("sync", new WorkSpec(running.toString(), WorkInfo.State.RUNNING, 0));
        y1.Data data = new y1.Data(Map.of("percent", 40));

        // Kind 1 stores the same Data object as progress of the RUNNING item and counts no
        // transaction.
        new TaskRunner(new WorkProgressUpdater(database), running, data, 1).invoke();
        assertSame(data, database.progress.get(running.toString()));
        assertEquals(0, database.transactions);

        try {
            // An unknown work id throws IllegalStateException and leaves the transaction count at
            // 0.
            new TaskRunner(new WorkProgressUpdater(database), UUID.randomUUID(), data, 1).invoke();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(0, database.transactions);
        }
    }

    @Test
    public void kind3ReadsThePowerKeeperProviderWhenTheReadGivesNothing() {
        AndroidOemBatteryModeReader reader = new AndroidOemBatteryModeReader(context);
        // A read that gives null makes kind 3 turn to the POWERKEEPER_PROVIDER source.
        Function0<Object> nothing = () -> null;

        BatteryNoRestrictionsStatus status = (BatteryNoRestrictionsStatus) new TaskRunner(nothing, reader,
                new android.os.CancellationSignal(), 3).invoke();

        assertEquals(BatteryNoRestrictionsStatus.Source.POWERKEEPER_PROVIDER, status.getSource());
        // The status records the provider as its source, along with the diagnostic code for a
        // provider it could not use.
        assertEquals("provider_unavailable_or_untrusted", status.getDiagnosticCode());
    }

    @Test
    public void kind4EnqueuesNewPeriodicWorkUnderItsName() {
        WorkDatabase database = new WorkDatabase();
        // A manager over the test database, so that enqueued names and specs can be read back.
        WorkManagerImpl manager = new WorkManagerImpl(new y1.Configuration(), database, List.of(), new Processor());
        PeriodicWorkRequest request = new PeriodicWorkRequest(new WorkSpec("w1", WorkInfo.State.ENQUEUED, 900_000), Set.of());

        // Kind 4 enqueues the request under the unique name "refresh" and returns Unit.
        assertSame(Unit.INSTANCE, new TaskRunner(manager, "refresh", request, 4).invoke());

        // The name maps to the request's work id, and the stored spec is the request's own object.
        assertEquals(List.of("w1"), database.names.get("refresh"));
        assertSame(request.workSpec, database.workSpecs.get("w1"));
    }
}
