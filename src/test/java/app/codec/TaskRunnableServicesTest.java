/*
 * Runs TaskRunnable kinds against Robolectric framework objects and hand-built collaborators, then
 * asserts the side effects on those objects. Each test builds the two arguments a kind expects,
 * calls run() once on the test thread and reads the resulting state back. The kinds covered here
 * are receiver removal, font and overflow-menu callbacks, session start-up, messenger IPC,
 * sign-in, reference cleanup, scanner release and the measurement tasks. The measurement tests
 * share the start helper, which runs kind 22 on a fresh object each time. Because every call uses
 * the same application, later calls see the SharedPreferences values that earlier calls wrote
 * within the same test.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiConnection;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kinds 7, 12-15 and 17-28: receivers, menus, sessions, IPC, sign-in, cleanup and the measurement tasks. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableServicesTest {

    /**
     * The one Robolectric application serves as the context, the receiver host and the preferences
     * owner in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void receiverFontAndOverflowMenuCallbacks() {
        A4.j_2 receiver = new A4.j_2();
        // The receiver is registered first so that kind 7 has something to remove. The assertion
        // then shows that no registered receiver still matches the action.
        app.registerReceiver(receiver, new IntentFilter("x.PING"));
        new TaskRunnable(7, receiver, new E6.a_2(app)).run();
        assertFalse(shadowOf(app).hasReceiverForIntent(new android.content.Intent("x.PING")));

        A4.l_2 fontCallback = new A4.l_2();
        // assertSame shows that kind 17 delivers the very typeface instance to the wrapped
        // callback.
        new TaskRunnable(17, new A.b_2(fontCallback), Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, fontCallback.typeface);

        // The toolbar's fragments prepare the menu; the popup shows on the attached menu view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // Idling the main looper lets the content view attach before the popup has to show on it.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = new Toolbar();
        toolbar.mMenuView = new ActionMenuView();
        FragmentManager fragments = new FragmentManager();
        // Preparing the menu ends in this provider, which records the menu in
        // fragments.preparedMenus for the assertion at the end.
        toolbar.mMenuHostHelper.mMenuProviders.add(new F0.z_2(fragments));
        ActionMenuView menuView = new ActionMenuView();
        // The chain for menu preparation runs from menu.mCallback to menuView, then to the
        // toolbar, then to its menu providers.
        menuView.mMenuBuilderCallback = new A.f_2(toolbar);
        MenuBuilder menu = new MenuBuilder();
        menu.mCallback = new O1.a_2(menuView);
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.mMenu = menu;
        presenter.mMenuView = anchor;
        // The field is set to a non-null object so that the final assertNull shows kind 18 clears
        // it.
        presenter.mPostedOpenRunnable = new Object();
        ActionMenuPresenter.OverflowPopup popup = new ActionMenuPresenter.OverflowPopup(anchor);
        // Kind 18 prepares the presenter's menu through the callback chain and shows the popup. It
        // then stores the popup on the presenter and drops the posted runnable.
        new TaskRunnable(18, popup, presenter).run();
        assertEquals(List.of(menu), fragments.preparedMenus);
        assertTrue(popup.isShowing());
        assertSame(popup, presenter.mOverflowPopup);
        assertNull(presenter.mPostedOpenRunnable);
    }

    @Test
    public void sessionInitialiserStartsItsModulesInOrder() {
        // There are nine generic modules. Index 0 is checked differently from indices 1 to 8.
        O1.M0_2[] modules = new O1.M0_2[9];
        for (int i = 0; i < modules.length; i++) {
            modules[i] = new O1.M0_2();
        }
        O1.f_2 contextModule = new O1.f_2();
        // The lock wraps the system KeyguardManager, and kind 12 records a Boolean from it in
        // lock.a.
        O1.a1_2 lock = new O1.a1_2(new O1.a_2(app.getSystemService(KeyguardManager.class)));
        O1.SessionInitializer session = new O1.SessionInitializer(modules[0], modules[1], contextModule,
                modules[2], modules[3], modules[4], modules[5], modules[6], modules[7], modules[8], lock);
        // Kind 12 starts every module of the session with the application.
        new TaskRunnable(12, session, app).run();

        // Module 0 receives its own field l rather than the application.
        assertEquals(List.of(modules[0].l), modules[0].a);
        assertEquals(List.of(contextModule.k_2), contextModule.a);
        // The context module is handed a kotlin Lazy, and that Lazy resolves to the application.
        assertEquals(app, ((kotlin.Lazy<?>) contextModule.k_2).getValue());
        assertEquals(Boolean.FALSE, lock.a);
        // Each of modules 1 to 8 receives the application exactly once.
        for (int i = 1; i < modules.length; i++) {
            assertEquals(List.of(app), modules[i].a);
        }
    }

    @Test
    public void messengerConnectionWithABinderAndWithNull() throws Exception {
        List<Integer> received = new ArrayList<>();
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> received.add(msg.what)));
        // The connection's work is queued on this executor. The shutdown and awaitTermination
        // below wait for that work to finish before anything is asserted.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        cloudmessaging.Connection connection = new cloudmessaging.Connection(new cloudmessaging.MessengerIpcClient(executor));
        // The message is queued before the binder arrives, so kind 13 sends it once the messenger
        // exists.
        connection.requestsToSend.add(Message.obtain(null, 5));
        new TaskRunnable(13, connection, messenger.getBinder()).run();
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The messenger's handler runs on the main looper, so idling it is what delivers the
        // message to received.
        shadowOf(Looper.getMainLooper()).idle();
        // With a binder the connection ends in state 2 with a messenger. With null it ends in
        // state 4 with the reason string.
        assertEquals(2, connection.state);
        assertNotNull(connection.messenger);
        assertEquals(List.of(5), received);

        cloudmessaging.Connection failed = new cloudmessaging.Connection(new cloudmessaging.MessengerIpcClient(executor));
        new TaskRunnable(13, failed, null).run();
        assertEquals(4, failed.state);
        assertEquals("Null service connection", failed.disconnectReason);
    }

    @Test
    public void signInAndServiceBindingFinishTheConnection() {
        GoogleApiManager manager = new GoogleApiManager();
        ApiKey key = new ApiKey();
        ApiConnection connection = new ApiConnection();
        manager.connections.put(key, connection);
        Api.Client client = new Api.Client(true, Set.of("scope"));
        zabu callbacks = new zabu(client, key, manager);
        Api.Client signInClient = new Api.Client(false, Set.of());
        Set<Object> scopes = Set.of("email");
        IAccountAccessor accessor = () -> new android.os.Binder();
        android.os.Binder binder = new android.os.Binder();
        // attachInterface makes the binder resolve locally to accessor, so the test can assertSame
        // on the instance that comes out.
        binder.attachInterface(accessor, "com.google.android.gms.common.internal.IAccountAccessor");
        ConnectionResult ok = new ConnectionResult(ConnectionResult.SUCCESS);
        // Kind 15 handles a successful sign-in reply. The callbacks keep the account accessor, the
        // sign-in client is disconnected, and the main client is not connected yet.
        new TaskRunnable(15, new com.google.android.gms.signin.internal.zak(ok,
                new com.google.android.gms.common.internal.zav(binder, ok)), new SignInCoordinator(scopes, signInClient, callbacks)).run();
        assertSame(accessor, callbacks.accountAccessor);
        assertNotNull(signInClient.disconnectReason);
        assertFalse(client.connected);

        // Kind 14 with SUCCESS marks the callbacks connected and gives the client the stored
        // accessor and the coordinator's scopes.
        new TaskRunnable(14, ok, callbacks).run();
        assertTrue(callbacks.connected);
        assertSame(accessor, client.remoteServiceAccessor);
        assertEquals(scopes, client.remoteServiceScopes);

        ConnectionResult denied = new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
        // A failed result goes to the ApiConnection that the manager holds under the same ApiKey.
        new TaskRunnable(14, denied, callbacks).run();
        assertEquals(List.of(denied), connection.failures);
    }

    @Test
    public void cleanerAndScannerRelease() {
        Set<v5.k> live = new HashSet<>();
        ReferenceQueue<Object> queue = new ReferenceQueue<>();
        v5.k reference = new v5.k(new Object(), queue, live, () -> { });
        // The reference is enqueued by hand, so kind 19 finds it on the queue without any garbage
        // collection. Afterwards the live set is empty.
        reference.enqueue();
        new TaskRunnable(19, queue, live).run();
        assertTrue(live.isEmpty());

        ScannerEventLogger logger = new ScannerEventLogger("barcode");
        B5.f_2 detector = new B5.f_2();
        B5.g_2 scanner = new B5.g_2(detector, true, logger, "QR_CODE");
        // With refCount at 2, the first kind 20 run only counts down. The second run reaches zero
        // and releases the detector.
        scanner.refCount.set(2);
        scanner.loaded.set(true);
        // The static map is filled so the test can show the first release empties it, even though
        // that release is not the last one.
        o3.n_2.a.put("k", "v");
        TaskCompletionSource first = new TaskCompletionSource();
        new TaskRunnable(20, scanner, first).run();
        assertFalse(detector.released);
        assertTrue(o3.n_2.a.isEmpty());
        // Even the release that does not finish the scanner completes its TaskCompletionSource,
        // with a null result.
        assertNull(first.getTask().getResult());

        new TaskRunnable(20, scanner, new TaskCompletionSource()).run();
        assertTrue(detector.released);
        assertFalse(scanner.loaded.get());
        Object[] event = logger.events.get(0);
        // The close event carries the variant, the event name and the logger's tag, in that order.
        assertEquals(ScannerVariant.TYPE_THICK, ((o.C0_2) event[0]).d);
        assertEquals(ScannerEventName.ON_DEVICE_BARCODE_CLOSE, event[1]);
        assertEquals("barcode", event[2]);
    }

    /**
     * Each call creates a new measurement object for appId and initialises it through kind 22.
     * Preferences persist across calls through the shared application.
     */
    private x3.b0_2 start(String appId) {
        x3.b0_2 measurement = new x3.b0_2(app, appId);
        new TaskRunnable(22, new F6.L1_2(130000L, null), measurement).run();
        return measurement;
    }

    @Test
    public void initMeasurementOnFirstOpenAndOnAnAppIdChange() {
        // Both network permissions are granted before the first start.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        x3.b0_2 first = start("1:1:android:a");
        SharedPreferences prefs = first.prefs.v();
        // prefs.Z is false on the first open. It is true on a later start with the same app id.
        assertFalse(first.prefs.Z);
        assertTrue(prefs.getBoolean("has_been_opened", false));
        assertEquals(first.creationTime, prefs.getLong("first_open_time", 0L));
        assertEquals("1:1:android:a", prefs.getString("gmp_app_id", null));
        assertEquals(app.getPackageName(), first.identity.d);
        assertEquals(first.expectedComponents, first.initializedComponents.get());
        // Initialisation leaves 15000 in the job component's field e.
        assertEquals(Long.valueOf(15000L), first.jobComponent.e);

        // The instance id and enabled flag are written here so the next two starts can show which
        // values survive.
        prefs.edit().putString("app_instance_id", "iid").putBoolean("measurement_enabled", true).commit();
        x3.b0_2 same = start("1:1:android:a");
        assertTrue(same.prefs.Z);
        // With the same app id, the stored instance id is loaded into the frontend.
        assertEquals("iid", same.frontend.h.get());
        assertEquals(first.creationTime, prefs.getLong("first_open_time", 0L));

        // A changed app id clears the instance id and has_been_opened but keeps
        // measurement_enabled. It also resets first_open_time to the new creationTime, touches the
        // local store once, and has the service client disconnect and then connect.
        x3.b0_2 changed = start("1:1:android:b");
        assertEquals("1:1:android:b", prefs.getString("gmp_app_id", null));
        assertNull(changed.frontend.h.get());
        assertFalse(prefs.contains("has_been_opened"));
        assertTrue(prefs.getBoolean("measurement_enabled", false));
        assertEquals(changed.creationTime, prefs.getLong("first_open_time", 0L));
        assertEquals(1, changed.localStore.a);
        assertEquals(List.of("disconnect", "connect"), changed.serviceClient.a.subList(0, 2));
        assertNotEquals(0L, changed.utils.e.get());
    }

    @Test
    public void measurementServiceTasks() throws Exception {
        x3.b0_2 measurement = start(null);
        int[] runs = new int[1];
        x3.k delayed = new x3.k(() -> runs[0]++);
        delayed.c = 5L;
        // On the main thread the task moves to the worker, where it runs once.
        new TaskRunnable(21, measurement, delayed).run();
        new TaskRunnable(21, measurement, delayed).run();
        // Waiting on a no-op submitted to the scheduler's executor gives the moved task its turn
        // before the count is read.
        measurement.scheduler.a.submit(() -> { }).get();
        assertEquals(1, runs[0]);

        // Kind 24 sets the measurement-enabled flag from the Boolean argument.
        new TaskRunnable(24, Boolean.FALSE, measurement.frontend).run();
        assertEquals(Boolean.FALSE, measurement.measurementEnabled);
        List<Object> answers = new ArrayList<>();
        // The receiver reads key "r" with a default of true, so a false answer shows that kind 27
        // actually wrote the value.
        new TaskRunnable(27, (app.collect.BundleReceiver) bundle -> answers.add(bundle.getBoolean("r", true)),
                new AppMeasurementDynamiteService(measurement)).run();
        assertEquals(List.of(false), answers);

        List<Object> sent = new ArrayList<>();
        x3.V0_2 client = measurement.serviceClient;
        client.e = (id, name, className, packageName) -> sent.add(name + "/" + packageName);
        // The two-argument constructor passes the screen entry to client.e. Only the name and the
        // package name are recorded.
        new TaskRunnable(client, new x3.I0_2("home", "Main", 3L)).run();
        assertEquals(List.of("home/" + app.getPackageName()), sent);
        // Kind 26, on a component disconnect, clears client.e.
        new TaskRunnable(26, new android.content.ComponentName(app, "S"), new x3.U0_2(client)).run();
        assertNull(client.e);

        x3.q1_2 service = new x3.q1_2();
        // The stored entry under "app" is what kind 23 looks up for both calls below.
        service.c.put("app", new com.google.android.gms.measurement.internal.zzr("app"));
        com.google.android.gms.measurement.internal.zzah set = new com.google.android.gms.measurement.internal.zzah("app",
                new com.google.android.gms.measurement.internal.zzpk("v"));
        com.google.android.gms.measurement.internal.zzah cleared = new com.google.android.gms.measurement.internal.zzah("app",
                new com.google.android.gms.measurement.internal.zzpk(null));
        // Kind 23 puts an entry with a value into service.d and an entry with a null value into
        // service.e.
        new TaskRunnable(23, set, new x3.g0_2(service)).run();
        new TaskRunnable(23, cleared, new x3.g0_2(service)).run();
        assertEquals(List.of(set), service.d);
        assertEquals(List.of(cleared), service.e);
        // The three-argument form runs the given runnable. runs[0] goes from 1 to 11.
        new TaskRunnable(new A.m_2("Service"), service, () -> runs[0] += 10).run();
        assertEquals(11, runs[0]);
    }
}
