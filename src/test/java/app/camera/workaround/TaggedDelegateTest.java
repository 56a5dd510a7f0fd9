/*
 * Robolectric tests of TaggedDelegate, whose behaviour is picked by the integer first passed to
 * its constructor or by the overload used. Each test wraps a different target and checks the
 * effect on it: layout bounds, a fake split installer, a per-key value filter, a JSON settings
 * cache, request headers, measurement session timeouts, file recording, menus, profile reporting,
 * store compatibility, task running, module install calls and location delivery.
 */
package app.camera.workaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Binder;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.dispatch2.FileCollector;
import app.strings.Database;
import app.strings.DetailRecord;
import app.strings.SettingsJson;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.location.LocationResult;

import geoerrors.ErrorCodes;
import geolocator.FusedProvider;
import geolocator.LocationCallbackImpl;

import com.google.android.play.core.splitinstall.SplitInstallException;
import install.InstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.InstallStateImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import layout.ItemParams;
import layout.LayoutManagerBase;

import locationapi.LocationApiClient;

import measurement.MeasurementRuntime;
import measurement.SessionController;
import measurement.ServiceHolder;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import menuview.MenuPresenterBase;

import modules.ClientBuilder;
import modules.FakeModuleInstallService;
import modules.ModuleClient;
import modules.ServiceProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.TaskRunner;
import io.grpc.Metadata;
import com.google.android.gms.tasks.TaskCompletionSource;
import transport.ClientStream;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewBoundsCountInsetsMarginsAndPaddings() {
        View view = new View(context);
        ItemParams params = new ItemParams(10, 50);
        params.topMargin = 8;
        params.bottomMargin = 8;
        params.decorInsets.set(0, 4, 0, 4);
        view.setLayoutParams(params);
        view.layout(0, 50, 10, 100);
        LayoutManagerBase manager = new LayoutManagerBase();
        manager.children.add(view);
        manager.paddingTop = 16;
        manager.paddingBottom = 16;
        manager.height = 1080;
        // Role 0 wraps a layout manager and reports child and parent bounds along the vertical
        // axis.
        TaggedDelegate bounds = new TaggedDelegate(0, manager);

        assertSame(view, bounds.getChildAt(0));
        // The start is the view's top less its top margin and top inset, 50 - 8 - 4 = 38; the end
        // adds the bottom ones, 100 + 8 + 4 = 112.
        assertEquals(38, bounds.getChildStart(view));
        assertEquals(112, bounds.getChildEnd(view));
        // The parent range is the padded height: paddingTop 16, and 1080 - 16 = 1064.
        assertEquals(16, bounds.getParentStart());
        assertEquals(1064, bounds.getParentEnd());
    }

    @Test
    public void fakeInstallerMovesOnlyFromATerminalState() {
        TaggedDelegate installer = new TaggedDelegate(1, new SplitInstallRequest(List.of("a", "b")));

        // From session 3 in status 5, the next state takes id 4, status 1 and the request's module
        // names; with no previous state, the id starts at 1.
        InstallStateImpl next = installer.buildNextState(SplitInstallSessionState.create(3, 5, 0, 0, 0, List.of(), List.of()));
        assertEquals(4, next.sessionId);
        assertEquals(1, next.status);
        assertEquals(List.of("a", "b"), next.moduleNames);
        assertEquals(1, installer.buildNextState(null).sessionId);
        try {
            // Status 2 is refused: buildNextState throws SplitInstallException with error code -1
            // instead of returning a state.
            installer.buildNextState(SplitInstallSessionState.create(3, 2, 0, 0, 0, List.of(), List.of()));
            fail();
        } catch (SplitInstallException expected) {
            assertEquals(-1, expected.errorCode);
        }
    }

    @Test
    public void languageFilterKeepsTheValuesOfTheGivenKeys() {
        Map<String, Map<String, String>> splits = Map.of("a", Map.of("x", "1", "y", "2"), "b", Map.of("y", "3"));

        // For each outer key, the filter keeps as a set the values whose inner key is listed; b
        // has no x, so it maps to an empty set rather than disappearing.
        HashMap filtered = new TaggedDelegate(2, splits).filterValuesByKeys(List.of("x"));

        assertEquals(Map.of("a", Set.of("1"), "b", Set.of()), filtered);
    }

    @Test
    public void settingsCacheSerialisesEachEntry() throws Exception {
        TaggedDelegate cache = new TaggedDelegate(12);
        SettingsJson settings = new SettingsJson();
        settings.detail = new DetailRecord("v1");
        ((HashMap) cache.target).put("remote", settings);

        // One JSON entry per map key, each holding that settings object's own toJson form.
        JSONObject json = cache.toJsonObject();

        assertEquals(1, json.length());
        assertEquals(settings.toJson().toString(), json.getJSONObject("remote").toString());
    }

    @Test
    public void requestHeadersStartTheStreamWithPathAndBody() {
        ClientStream get = new ClientStream("pkg.Service/Call");
        Metadata headers = new Metadata();
        // With a body, the stream is switched to GET, the encoded body is appended to the method
        // path after '?', and the path gains a leading slash; the same headers object is passed
        // on.
        new TaggedDelegate(3, get).sendRequestWithBody(headers, new byte[] {1, 2, 3});
        assertTrue(get.useGet);
        assertEquals("/pkg.Service/Call?AQID", get.state.path);
        assertSame(headers, get.state.headers);

        ClientStream post = new ClientStream("pkg.Service/Call");
        // A null body leaves useGet false and the path without a query.
        new TaggedDelegate(3, post).sendRequestWithBody(headers, null);
        assertFalse(post.useGet);
        assertEquals("/pkg.Service/Call", post.state.path);
    }

    @Test
    public void sessionStartsAfterTheTimeoutOnly() {
        MeasurementRuntime runtime = new MeasurementRuntime(context);
        runtime.state.referrer.set("utm_source=x");
        TaggedDelegate sessions = new TaggedDelegate(new ServiceHolder(new SessionController(runtime)));

        // The first check starts a session. Its id is the time in whole seconds, 12_345_678 / 1000
        // = 12_345, and it is also set as user property _sid. Events _s and _ssr are logged, the
        // start flag is cleared and the tracker is reset once.
        sessions.checkSessionTimeout(12_345_678L);
        assertEquals(12_345L, runtime.state.sessionId.get());
        assertEquals(12_345L, runtime.events.userProperties.get("_sid"));
        assertEquals(List.of("_s", "_ssr"), runtime.events.events);
        assertFalse(runtime.state.startSessionFlag.get());
        assertEquals(1, runtime.getSessionTracker().resets);

        // Sixty seconds later no session starts and the event count stays 2, while
        // lastActivityTime takes the new time.
        sessions.checkSessionTimeout(12_345_678L + 60_000L);
        assertEquals(2, runtime.events.events.size());
        assertEquals(12_345_678L + 60_000L, runtime.state.lastActivityTime.get());

        // With the runtime disabled, nothing is logged and startSessionFlag is set true instead.
        runtime.enabled = false;
        sessions.checkSessionTimeout(20_000_000L);
        assertTrue(runtime.state.startSessionFlag.get());
        assertEquals(2, runtime.events.events.size());
    }

    @Test
    public void eachOtherRoleReachesItsTarget() throws Exception {
        FileCollector files = new FileCollector();
        files.complete.set(true);
        TaggedDelegate recorder = new TaggedDelegate(5, files);
        // A call with true keeps complete true; one with false still records its file but clears
        // complete.
        recorder.recordFile(null, new File("a"), true);
        assertTrue(files.complete.get());
        recorder.recordFile(null, new File("b"), false);
        assertEquals(2, files.files.size());
        assertFalse(files.complete.get());

        Context provided = context;
        // Role 6 builds an InstallManager holding the context its ValueProvider supplies.
        InstallManager manager = (InstallManager) new TaggedDelegate(6, (core.ValueProvider) () -> provided)
                .createContextHolder();
        assertSame(provided, manager.context);

        Database database = new Database();
        // Role 8 completes the database's pending task on success, even with a null result.
        new TaggedDelegate(8, database).onSuccess(null);
        assertTrue(database.pending.getTask().isComplete());

        MenuModel root = new MenuModel();
        SubMenuModel sub = new SubMenuModel(root, "item");
        List<String> calls = new ArrayList<>();
        MenuPresenterBase presenter = new MenuPresenterBase();
        presenter.rootMenu = root;
        presenter.callback = new MenuCallback() {
            @Override
            public void onMenuClosed(MenuModel menu, boolean all) {
                calls.add("closed");
            }

            @Override
            public boolean onSubMenuSelected(MenuModel menu) {
                calls.add("selected");
                return true;
            }
        };
        TaggedDelegate menus = new TaggedDelegate(9, presenter);
        // Closing a submenu with true closes its root menu and forwards one onMenuClosed to the
        // callback.
        menus.onMenuClosed(sub, true);
        assertTrue(root.closed);
        // Selecting the root returns false without reaching the callback; a submenu is passed to
        // onSubMenuSelected, and that call's true comes back.
        assertFalse(menus.onSubMenuSelected(root));
        assertTrue(menus.onSubMenuSelected(sub));
        assertEquals(List.of("closed", "selected"), calls);

        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        TaggedDelegate profile = new TaggedDelegate(10, receiver);
        // The result code passed to reportResultCode ends up in the receiver's resultCode.
        profile.logCompressedProfile();
        profile.reportResultCode(7, new java.io.IOException("disk"));
        assertEquals(7, receiver.resultCode);

        MeasurementRuntime runtime = new MeasurementRuntime(context);
        // Role 11 is false while no com.android.vending package is installed, and true once one
        // with version code 80837300 is.
        assertFalse(new TaggedDelegate(11, runtime).isPlayStoreCompatible());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(context.getPackageManager()).installPackage(store);
        assertTrue(new TaggedDelegate(11, runtime).isPlayStoreCompatible());

        TaskRunner persistence = new TaskRunner();
        // Role 13 runs a task that registers the name build overlays with the runner; role 27
        // wraps its string in angle brackets in toString.
        new TaggedDelegate(13, persistence).run();
        assertEquals(List.of("build overlays"), persistence.names);
        assertEquals("<s>", new TaggedDelegate(27, "s").toString());
    }

    @Test
    public void moduleInstallCallGoesToTheServiceAndItsAnswerCompletesTheTask() {
        List<Integer> codes = new ArrayList<>();
        List<List<String>> features = new ArrayList<>();
        Binder service = FakeModuleInstallService.recording(codes, features);
        TaskCompletionSource source = new TaskCompletionSource();

        // The ClientBuilder and feature request form the call: accept sends the bound service one
        // transaction with code 1 carrying the feature list, and the service's answer completes
        // the source.
        new TaggedDelegate(new ClientBuilder(), new ApiFeatureRequest(List.of("barcode")))
                .accept(new ModuleClient(new ServiceProxy(service)), source);

        assertEquals(List.of(1), codes);
        assertEquals(List.of(List.of("barcode")), features);
        assertTrue(source.getTask().isComplete());
    }

    @Test
    public void locationResultGoesToTheCallbacksOrStopsUpdates() {
        List<Object> seen = new ArrayList<>();
        FusedProvider provider = new FusedProvider();
        provider.locationSink = seen::add;
        provider.positionChangedCallback = seen::add;
        provider.errorCallback = seen::add;
        provider.api = new LocationApiClient();
        LocationCallbackImpl callback = new LocationCallbackImpl();
        callback.client = provider;
        callback.options = new LocationCallbackImpl.Options();
        callback.options.useMslAltitude = true;
        provider.locationCallback = callback;
        Location older = new Location("fused");
        Location newest = new Location("fused");

        // With both callbacks set, only the last location is delivered, once to the sink and once
        // to the position callback, and it is tagged to use MSL altitude as the options ask.
        new TaggedDelegate(14, new LocationResult(List.of(older, newest))).onLocationResult(callback);
        assertEquals(List.of(newest, newest), seen);
        assertTrue(newest.getExtras().getBoolean("geolocator_use_mslAltitude"));

        seen.clear();
        provider.positionChangedCallback = null;
        // Without a position callback, the error callback gets errorWhileAcquiringPosition,
        // nothing reaches the sink, and the location callback is unregistered from the API client.
        new TaggedDelegate(14, new LocationResult(List.of(newest))).onLocationResult(callback);
        assertEquals(List.of(ErrorCodes.errorWhileAcquiringPosition), seen);
        assertSame(callback, provider.api.unregistered.get(0).listener);
    }
}
