/*
 * Provides one callback object for many unrelated interfaces, built from an integer kind and a
 * target object. Each interface method casts target to the type it needs, so calling a method on
 * an instance whose target has another type throws ClassCastException. Some constructors fix the
 * kind themselves (7, 15, 16, 25) and derive target, such as a cached thread pool or a device
 * quirk lookup. The session methods chain: startSessionIfForeground and checkSessionTimeout both
 * may end in startNewSession, which stores the session id and logs start events. Among methods
 * only toString branches on kind.
 */
package app.camera.workaround;

import apicall.ListenerNotifier;
import apicall.ListenerToken;
import apicall.RemoteInvocation;

import app.dispatch2.FileCollector;

import app.strings.SettingsJson;
import app.strings.Database;

import clock.AppClock;

import connection.ConnectionSource;

import core.BaseBinderProxy;
import core.ValueProvider;

import executors.ExecutorHolder;

import files.FileCallback;
import files.FileSource;

import geoerrors.ErrorCallback;
import geoerrors.ErrorCodes;

import geolocator.FusedProvider;
import geolocator.LocationCallbackImpl;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.play.core.splitinstall.SplitInstallException;
import install.InstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.InstallStateImpl;

import installtest.StateTransition;

import layout.BoundsCallback;
import layout.ItemParams;
import layout.LayoutManagerBase;

import locationapi.LocationApiClient;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import menuview.MenuPresenterBase;

import modules.ClientBuilder;
import modules.ModuleClient;
import modules.ResultStub;
import modules.ServiceProxy;

import parcels.ParcelCodec;

import com.google.android.gms.common.wrappers.Wrappers;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import profile.InstallReporter;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import io.grpc.Metadata;

import runnables.TaggedTask;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import taskutil.IgnoreResult;

import threads.WorkerThreadFactory;

import transport.ClientStream;
import transport.StreamState;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.location.LocationResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.google.common.io.BaseEncoding;

import io.perfmark.PerfMark;

import org.json.JSONException;
import org.json.JSONObject;

import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.PersistedState;
import measurement.ServiceHolder;
import measurement.SessionController;
import measurement.VerdictFactory;

import overlay.Request;
import overlay.TaskRunner;

/**
 * Multi-purpose callback. {@link #kind} tells which role an instance plays and {@link #target}
 * holds the object that role works on.
 */
public final class TaggedDelegate implements
      OnSuccessListener,
      ValueProvider,
      FileCallback,
      StateTransition,
      InstallReporter,
      BoundsCallback,
      RemoteInvocation,
      ListenerNotifier,
      MenuCallback,
      Request {

    public final int kind;
    /**
     * Not final: the (int, boolean) constructor leaves it null, and it can be reassigned after
     * construction.
     */
    public Object target;

    public TaggedDelegate(int kind,
             Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public View getChildAt(int index) {
        // The layout methods here read the target layout manager and item params to measure
        // children and the parent along the vertical axis.
        return ((LayoutManagerBase) target).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        ItemParams layoutParams = (ItemParams) view.getLayoutParams();
        // Bottom edge grown by decoration inset and bottom margin, e.g. bottom 300, inset 8,
        // margin 4 gives 312.
        return (view.getBottom() + layoutParams.decorInsets.bottom
            + layoutParams.bottomMargin);
    }

    @Override
    public void recordFile(FileSource callback,
             File file,
             boolean isPreload) {
        FileCollector instance = (FileCollector) target;
        instance.files.add(file);
        // Every file is appended, but only a non-preload file clears the collector's complete
        // flag; preloaded files leave it as it was.
        if (!isPreload) {
            instance.complete.set(false);
        }
    }

    @Override
    public void accept(Object object1,
             Object object2) {
        ModuleClient client = (ModuleClient) object1;
        TaskCompletionSource taskSource = (TaskCompletionSource) object2;
        // The stub is built around the task source and written into the parcel as a strong binder.
        ResultStub resultStub = new ResultStub(0, taskSource);
        BaseBinderProxy proxy = (ServiceProxy) client.getService();
        ApiFeatureRequest featureRequest = (ApiFeatureRequest) target;
        Parcel parcel = Parcel.obtain();
        // Write order is interface token, stub binder, then feature request, and the receiving
        // side must read in that order; the call is sent one-way with transaction code 1.
        parcel.writeInterfaceToken(proxy.descriptor);
        parcel.writeStrongBinder(resultStub);
        ParcelCodec.writeParcelable(parcel, featureRequest);
        proxy.transactOneWay(parcel, 1);
    }

    @Override
    public Object createContextHolder() {
        // Target must itself be a ValueProvider whose value is a Context; that context builds the
        // install manager.
        Context applicationContext = (Context) ((ValueProvider) target).createContextHolder();
        return new InstallManager(applicationContext);
    }

    @Override
    public void onSuccess(Object object) {
        // The result value is unused; success only resolves the database's pending task with null,
        // and trySetResult leaves an already completed task untouched.
        Void result = (Void) object;
        ((Database) target).pending.getTask().trySetResult(null);
    }

    @Override
    public void onMenuClosed(MenuModel menu,
             boolean allMenusAreClosing) {
        // Closing a submenu first closes the whole tree from its parent's root menu, then forwards
        // the event to the presenter's callback if one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuPresenterBase) target).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) target;
        // The root menu is never reported. For a submenu the getClass calls only throw
        // NullPointerException on a null item or presenter, then the callback decides, defaulting
        // to false without one.
        if (menu != presenter.rootMenu) {
            ((SubMenuModel) menu).item.getClass();
            presenter.getClass();
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onSubMenuSelected(menu);
            }
            return false;
        }
        return false;
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int getChildStart(View view) {
        ItemParams layoutParams = (ItemParams) view.getLayoutParams();
        return (view.getTop() - layoutParams.decorInsets.top
            - layoutParams.topMargin);
    }

    @Override
    public InstallStateImpl buildNextState(SplitInstallSessionState previous) {
        // The new state gets session id 1 with no previous state, otherwise the previous id plus
        // one, e.g. previous id 4 gives 5; it starts at status 1 with the request's module names
        // and an empty list.
        SplitInstallRequest request = (SplitInstallRequest) target;
        if (previous != null) {
            int status = ((InstallStateImpl) previous).status;
            // Only a finished, failed, cancelled or unknown state may be replaced.
            if (status != 0
                && status != 5
                && status != 6
                && status != 7) {
                // Any other previous status, meaning a session still in progress, is rejected with
                // error code -1.
                throw new SplitInstallException(-1);
            }
        }
        return SplitInstallSessionState.create(previous != null ? 1 + ((InstallStateImpl) previous).sessionId : 1,
            1,
            0,
            0L,
            0L,
            request.moduleNames,
            new ArrayList());
    }

    @Override
    public void reportResultCode(int resultCode,
             Object resultData) {
        String message;
        // Codes 9 and any unlisted value fall to the default and log an empty message.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with resultData cast to Throwable, so for them
        // resultData must be a Throwable or null; every other code logs at debug level.
        if (resultCode != 6
            && resultCode != 7
            && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) resultData);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Target must map String keys to maps whose values are Strings. For each key it keeps the
     * values whose inner keys appear in collection, e.g. {a: {x: "1", y: "2"}} with [x] gives {a:
     * {"1"}}. A key with no match maps to an empty unmodifiable set and is not dropped.
     */
    public HashMap filterValuesByKeys(Collection collection) {
        HashMap map = new HashMap();
        Map valuesByKey = (Map) target;
        for (String key : (Set<String>) valuesByKey.keySet()) {
            Set values;
            if (!valuesByKey.containsKey(key)) {
                values = Collections.EMPTY_SET;
            } else {
                HashSet kept = new HashSet();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) valuesByKey.get(key)).entrySet()) {
                    if (collection.contains(entry.getKey())) {
                        kept.add((String) entry.getValue());
                    }
                }
                values = Collections.unmodifiableSet(kept);
            }
            map.put(key, values);
        }
        return map;
    }

    /**
     * Locks this instance while target, a HashMap of String keys to SettingsJson values, is
     * serialized entry by entry through each value's own toJson.
     */
    public synchronized JSONObject toJsonObject() throws JSONException {
        JSONObject json;
        json = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) target).entrySet()) {
            json.put((String) entry.getKey(),
                ((SettingsJson) entry.getValue()).toJson());
        }
        return json;
    }

    public void sendRequestWithBody(Metadata headers,
             byte[] bytes) {
        // The trace task opened here is stopped on both the normal and the throwing path.
        PerfMark.startTask("OkHttpClientStream$Sink.writeHeaders");
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("/" + ((ClientStream) target).method.fullName);
            // A non-null body switches the stream to GET and appends the body base64-encoded as a
            // query, e.g. bytes {1, 2, 3} for method svc/M give "/svc/M?AQID".
            if (bytes != null) {
                ((ClientStream) target).useGet = true;
                sb.append("?" + BaseEncoding.base64().encode(bytes));
            }
            // Stream start runs under the state's own lock, so it cannot interleave with other
            // code holding that lock.
            synchronized (((ClientStream) target).state.lock) {
                StreamState.start(((ClientStream) target).state,
                    headers,
                    sb.toString());
            }
        } catch (Throwable error) {
            // Anything the trace stop throws is attached as suppressed, so the original error
            // is what propagates.
            try {
                PerfMark.stopTask();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        PerfMark.stopTask();
    }

    public void startSessionIfForeground() {
        SessionController controller = (SessionController) target;
        controller.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkState(state);
        AppClock clock = runtime.clock;
        // clock.getClass only fails on a null clock; the time itself comes from
        // System.currentTimeMillis.
        clock.getClass();
        // Nothing happens unless the persisted session has timed out. The start flag is set even
        // when the app is in the background, so a later checkSessionTimeout call will start the
        // session.
        if (state.isSessionTimedOut(System.currentTimeMillis())) {
            PersistedState currentState = runtime.state;
            MeasurementRuntime.checkState(currentState);
            currentState.startSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the foreground importance level.
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkLog(log);
                log.verbose.log("Detected application was in foreground");
                clock.getClass();
                // A fresh wall-clock reading is taken for the session start rather than reusing
                // the earlier one.
                startNewSession(System.currentTimeMillis());
            }
        }
    }

    public boolean isPlayStoreCompatible() {
        MeasurementRuntime runtime = (MeasurementRuntime) target;
        Context context = runtime.context;
        try {
            // Returns true only if a package manager is available and the store package's version
            // code meets the threshold. A missing package throws NameNotFoundException, which the
            // catch turns into false.
            PackageManagerWrapper packageManager = Wrappers.packageManager(context);
            if (packageManager == null) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkLog(log);
                log.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            return packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementLog log = runtime.log;
            MeasurementRuntime.checkLog(log);
            log.verbose.log(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }

    @Override
    public void onLocationResult(Object object) {
        LocationCallbackImpl callback = (LocationCallbackImpl) object;
        LocationResult locationResult = (LocationResult) target;
        synchronized (callback) {
            FusedProvider provider = callback.client;
            if (provider.positionChangedCallback != null) {
                // Only the last location in the result is delivered; an empty list returns without
                // notifying anyone.
                Location lastLocation = locationResult.locations.size() == 0 ? null : locationResult.locations.get(locationResult.locations.size() - 1);
                if (lastLocation == null) {
                    return;
                }
                // Extras are made non-null so the altitude flag can be written into them.
                if (lastLocation.getExtras() == null) {
                    lastLocation.setExtras(Bundle.EMPTY);
                }
                if (callback.options != null) {
                    lastLocation.getExtras().putBoolean("geolocator_use_mslAltitude", callback.options.useMslAltitude);
                }
                // The sink receives the location before the position-changed callback does.
                callback.client.locationSink.onLocation(lastLocation);
                callback.client.positionChangedCallback.onPositionChanged(lastLocation);
            } else {
                Log.e("FlutterGeolocator",
                    "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                // With no position callback registered, location updates are unregistered using
                // the provider's stored callback as the listener key. The unregister task's
                // outcome is discarded through a direct-executor continuation.
                FusedProvider owner = callback.client;
                LocationApiClient api = owner.api;
                LocationCallbackImpl listenerKey = owner.locationCallback;
                api.getClass();
                String simpleName = LocationCallbackImpl.class.getSimpleName();
                Preconditions.checkNotNull(listenerKey, "Listener must not be null");
                Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
                api.unregister(new ListenerToken(listenerKey, simpleName), 2418).continueWith(ExecutorHolder.DIRECT, IgnoreResult.INSTANCE);
                // The error callback, if set, is told that acquiring a position failed.
                ErrorCallback errorCallback = callback.client.errorCallback;
                if (errorCallback != null) {
                    errorCallback.onError(ErrorCodes.errorWhileAcquiringPosition);
                }
            }
        }
    }

    public void checkSessionTimeout(long currentTimeMillis) {
        SessionController controller = (SessionController) target;
        controller.checkOnWorkerThread();
        controller.checkInitialized();
        MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkState(state);
        // A timed-out session sets the start flag and resets the session tracker.
        if (state.isSessionTimedOut(currentTimeMillis)) {
            MeasurementRuntime.checkState(state);
            state.startSessionFlag.set(true);
            runtime.getSessionTracker().reset();
        }
        MeasurementRuntime.checkState(state);
        // Last activity time is updated on every call. A set start flag, from this call or an
        // earlier one such as startSessionIfForeground, then starts a new session at this same
        // time.
        state.lastActivityTime.set(currentTimeMillis);
        if (state.startSessionFlag.get()) {
            startNewSession(currentTimeMillis);
        }
    }

    @Override
    public int getParentStart() {
        // Parent span runs from top padding to height minus bottom padding, e.g. height 800 with
        // paddings 16 and 24 gives 16 to 776.
        return ((LayoutManagerBase) target).getPaddingTop();
    }

    public void startNewSession(long eventTimeStamp) {
        SessionController controller = (SessionController) target;
        controller.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
        // A disabled runtime returns at once, leaving last activity time and the start flag
        // unchanged.
        if (!runtime.isEnabled()) {
            return;
        }
        PersistedState state = runtime.state;
        MeasurementRuntime.checkState(state);
        state.lastActivityTime.set(eventTimeStamp);
        runtime.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLog log = runtime.log;
        MeasurementRuntime.checkLog(log);
        log.verbose.log(elapsedRealtime, "Session started, time");
        // Session id is the event time in whole seconds, e.g. 12345678 ms gives 12345.
        long seconds = eventTimeStamp / 1000;
        VerdictFactory events = runtime.events;
        MeasurementRuntime.checkEvents(events);
        // The same id is written as the _sid user property, stored in state, and sent in the _s
        // event, with the start flag cleared before that event is logged.
        events.setUserProperty(eventTimeStamp, seconds, "auto", "_sid");
        MeasurementRuntime.checkState(state);
        state.sessionId.set(seconds);
        state.startSessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", seconds);
        MeasurementRuntime.checkEvents(events);
        events.logEvent(eventTimeStamp, bundle, "auto", "_s");
        // A non-empty stored referrer adds a second _ssr event carrying it under _ffr; a null or
        // empty one sends nothing more.
        String referrer = state.referrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            MeasurementRuntime.checkEvents(events);
            events.logEvent(eventTimeStamp, bundle2, "auto", "_ssr");
        }
    }

    /**
     * Hands the runner a task of kind 26 wrapping this instance, under the name "build overlays".
     */
    @Override
    public void run() {
        ((TaskRunner) target).runNamed("build overlays", new TaggedTask(26, this));
    }

    @Override
    public String toString() {
        // Only kind 27 overrides the default text, printing the String target in angle brackets.
        switch (this.kind) {
            case 27:
                return "<" + ((String) target) + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public int getParentEnd() {
        LayoutManagerBase layoutManager = (LayoutManagerBase) target;
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    /**
     * Target stays null here.
     */
    public TaggedDelegate(int kind,
             boolean makeDaemons) {
        this.kind = kind;
    }

    /**
     * Only the connection factory is kept as target, under kind 15.
     */
    public TaggedDelegate(ConnectionSource connectionFactory,
             ListenerToken callback) {
        this.kind = 15;
        this.target = connectionFactory;
    }

    /**
     * Kind 16 pairs with accept, which casts target to the feature request stored here.
     */
    public TaggedDelegate(ClientBuilder builder,
             ApiFeatureRequest features) {
        this.kind = 16;
        this.target = features;
    }

    /**
     * Kind 25 targets the holder's session controller, the type that the session methods cast
     * target to.
     */
    public TaggedDelegate(ServiceHolder holder) {
        this.kind = 25;
        this.target = holder.sessionController;
    }

    /**
     * Kinds 4, 12 and 23 get fresh objects; every other kind gets the device quirk lookup result,
     * which may be null.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new AtomicLong();
                break;
            case 12:
                this.target = new HashMap(15);
                break;
            case 23:
                this.target = new Object();
                break;
            default:
                this.target = DeviceQuirks.QUIRKS.get(SmallDisplaySizeQuirk.class);
                break;
        }
    }

    /**
     * Builds a cached pool with no core threads and an unbounded maximum, where idle threads end
     * after 60 seconds. The SynchronousQueue hands each task straight to a thread and creates one
     * when none is idle.
     */
    public TaggedDelegate(WorkerThreadFactory threadFactory) {
        this.kind = 7;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

}
