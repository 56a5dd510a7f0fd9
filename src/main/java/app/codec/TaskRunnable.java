/*
 * A Runnable that picks one of many unrelated jobs by the integer kind set at construction, with
 * payload and owner holding that job's inputs, cast to the needed types inside the matching
 * branch. Jobs include handing finished futures and Tasks to callbacks and completion sources,
 * draining an extraction queue, pruning stale pack files, advancing Google API connection and
 * sign-in steps, opening a toolbar overflow popup, starting app measurement, and, in the default
 * branch, draining a LimitedDispatcher queue. A kind must be paired with owner and payload of the
 * types its branch casts to, or run() throws ClassCastException. In the shown code only the
 * default branch writes payload after construction, replacing it with each next queued task.
 */
package app.codec;

import android.app.KeyguardManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiConnection;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.AccountAccessorProxy;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.ContinueWithCompletionListener;
import com.google.android.gms.tasks.GuardedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.sdkinternal.ModelResource;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.internal.InternalFutures;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import cloudmessaging.Connection;
import cloudmessaging.ConnectionTask;
import cloudmessaging.MessengerWrapper;
import dispatchers.LimitedDispatcher;
import livedata.DedupedMappedObserver;
import measurement.LogChannel;
import measurement.MeasurementLog;
import taskfailure.FailureListener;
import taskfailure.GuardedFailureListener;

// A Runnable that runs one of several tasks, chosen by kind.

public final class TaskRunnable implements Runnable {

    /**
     * Input of the chosen job. Not final because the default branch swaps in each next task it
     * takes from the dispatcher.
     */
    public Object payload;
    /**
     * The object the job acts on or reports to; its type depends on kind.
     */
    public final Object owner;
    /**
     * Selects the branch in run() and toString(); kinds 0 to 28 have their own branches and every
     * other value runs the dispatcher-draining default branch.
     */
    public final int kind;

    /**
     * Does the single job chosen by kind on the calling thread; most branches return when done,
     * while the extraction loop, the reference-queue drain and the default branch keep looping
     * until their queue is empty.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // A non-null value means the future is already known to have failed, so onFailure
                // gets it at once and no get() is attempted.
                Throwable failure = InternalFutures.tryInternalFastPathGetFailure((AbstractFuture<?>) this.payload);
                if (failure != null) {
                    ((ZoomRequestCallback) this.owner).onFailure(failure);
                    return;
                }
                Object result;
                try {
                    ListenableFuture<?> future = (ListenableFuture<?>) this.payload;
                    // The future must already be done; a pending one raises IllegalStateException,
                    // which the outer Throwable catch passes to onFailure.
                    if (!future.isDone())
                        throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future));
                    // An interrupt during get() is remembered and get() retried, so the value is
                    // still read; the thread's interrupt status is restored afterwards instead of
                    // being lost.
                    boolean interrupted = false;
                    while (true) {
                        try {
                            result = future.get();
                            break;
                        }
                        catch (InterruptedException exception) {
                            interrupted = true;
                        } catch (Throwable exception) {
                            // The interrupt status is restored before any other failure is
                            // rethrown, so the outer catches see the thread as it was interrupted.
                            if (interrupted)
                                Thread.currentThread().interrupt();
                            throw exception;
                        }
                    }
                    if (interrupted)
                        Thread.currentThread().interrupt();
                } catch (ExecutionException exception) {
                    ((ZoomRequestCallback) this.owner).onFailure(exception.getCause());
                    // An ExecutionException is unwrapped, so onFailure receives the future's own
                    // failure cause rather than the wrapper.
                    return;
                } catch (Throwable exception) {
                    ((ZoomRequestCallback) this.owner).onFailure(exception);
                    return;
                }
                ZoomRequestCallback callback = (ZoomRequestCallback) this.owner;
                // The result is unboxed outside the try, so a null or non-Float result throws from
                // run() instead of reaching onFailure.
                float ratio = ((Float) result).floatValue();
                // Only values of 1.0 or more are stored (under tracker.lock) and reported. Smaller
                // values just clear the flag below.
                if (ratio >= 1.0F) {
                    // zoomRatio and the pending flag change together under tracker.lock, so code
                    // holding that lock sees both updates at once. For example, a result of 2.5 is
                    // stored and reported, while 0.5 is neither stored nor reported.
                    ZoomState tracker = callback.state;
                    synchronized(tracker.lock) {
                        tracker.zoomRatio = ratio;
                        tracker.setPending(false);
                    }
                    // The report runs after the lock is released, using the request, source and
                    // detail carried by the callback.
                    callback.state.reportZoom(callback.request, callback.source, Float.valueOf(ratio), callback.detail);
                }
                // Reached for every ratio on the success path; the failure paths above return
                // earlier and leave requestInFlight unchanged.
                callback.state.requestInFlight.set(false);
                return;
            }
            case 1: {
                // Runs a continueWith step: the continuation gets the finished task and its
                // outcome settles the listener's completion source.
                ContinueWithCompletionListener listener = (ContinueWithCompletionListener) this.owner;
                Task taskCompletionSource = listener.completionSource;
                Task task = (Task) this.payload;
                // When task.isCanceled() is true, the continuation listener.continuation is never run and
                // the source gets setCanceled().
                if (task.isCanceled()) {
                    taskCompletionSource.setCanceled();
                } else {
                    Object result;
                    try {
                        // The continuation receives the finished task itself, so it decides how to
                        // treat a failed task; its return value, null included, becomes the
                        // result.
                        result = listener.continuation.then(task);
                    } catch (RuntimeExecutionException wrapped) {
                        // The cause is unwrapped only when it is an Exception. Any other cause
                        // leaves the wrapper itself as the failure.
                        if (wrapped.getCause() instanceof Exception) {
                            taskCompletionSource.setException((Exception) wrapped.getCause());
                            return;
                        }
                        taskCompletionSource.setException(wrapped);
                        return;
                    } catch (Exception exception) {
                        // Any other Exception from the continuation is stored unchanged as the
                        // failure.
                        taskCompletionSource.setException(exception);
                        return;
                    }
                    taskCompletionSource.setResult(result);
                }
                return;
            }
            case 2: {
                GuardedListener listener = (GuardedListener) this.owner;
                // onComplete runs while holding listener.lock, so it never overlaps other code
                // synchronized on that lock.
                synchronized (listener.lock) {
                    ((OnCompleteListener) listener.listener).onComplete((Task) this.payload);
                }
                return;
            }
            case 3: {
                GuardedListener listener = (GuardedListener) this.owner;
                // getResult() is evaluated inside the lock before onSuccess; on a task that did
                // not succeed it throws instead of calling the listener.
                synchronized (listener.lock) {
                    ((OnSuccessListener) listener.listener).onSuccess(((Task) this.payload).getResult());
                }
                return;
            }
            case 4: {
                // The Callable in owner runs on this thread and its outcome settles the completion
                // source in payload.
                Task completionSource = (Task) this.payload;
                try {
                    // The completion source always ends in setResult or setException. A Throwable that is not an
                    // Exception is wrapped in a RuntimeException, so setException only ever receives
                    // Exceptions.
                    completionSource.setResult(((Callable<?>) this.owner).call());
                } catch (Exception exception) {
                    completionSource.setException(exception);
                } catch (Throwable exception) {
                    completionSource.setException(new RuntimeException(exception));
                }
                return;
            }
            case 5: {
                E3.k service = (E3.k) this.payload;
                Bundle bundle = (Bundle) this.owner;
                E3.H_2 executor = service.g;
                // getClass() here only throws NullPointerException early when executor is null.
                executor.getClass();
                // The Boolean that executor.b returns for this bundle gates the extraction loop;
                // false skips it entirely.
                if ((Boolean) executor.b(new A4.e_2(executor, bundle, 0))) {
                    E3.x_2 extractor = service.h;
                    H3.v_2 sessionProvider = extractor.g;
                    A.m_2 tag = E3.x_2.j;
                    tag.X(3, "Run extractor loop", new Object[0]);
                    // compareAndSet(false, true) lets only one thread run the loop at a time; a
                    // concurrent caller logs and returns at once.
                    if (extractor.i.compareAndSet(false, true)) {
                        do {
                            A4.q_2 task;
                            try {
                                // A failure while fetching the next task carries a session id; an
                                // id of 0 or more marks that session through c() and extractor.a,
                                // while a negative id is only logged. In both cases task becomes
                                // null and the loop ends.
                                task = extractor.h.a();
                            } catch (E3.w_2 failure) {
                                int sessionId = failure.a;
                                tag.R("Error while getting next extraction task: %s", failure.getMessage());
                                if (sessionId >= 0) {
                                    ((E3.i0_2) sessionProvider.b_4()).c(sessionId);
                                    extractor.a(sessionId, failure);
                                }
                                task = null;
                            }
                            if (task == null) {
                                // No task left: the loop ends.
                                extractor.i.set(false);
                                // Resetting the flag first lets a later call start a new loop.
                                return;
                            }
                            try {
                                // The task's runtime type chooses one of five handlers, b to f; an
                                // unknown type is logged and skipped without failing its session.
                                if (task instanceof E3.u_2) {
                                    extractor.b.a((E3.u_2) task);
                                } else if (task instanceof E3.b0_2) {
                                    extractor.c.a((E3.b0_2) task);
                                } else if (task instanceof E3.P) {
                                    extractor.d.a((E3.P) task);
                                } else if (task instanceof E3.S_2) {
                                    extractor.e.a((E3.S_2) task);
                                } else if (task instanceof E3.V_2) {
                                    extractor.f.a((E3.V_2) task);
                                } else {
                                    tag.R("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception exception) {
                                // A handler failure marks the task's own session (task.b) through
                                // c() and extractor.a, then the loop carries on with the next
                                // task.
                                tag.R("Error during extraction task: %s", exception.getMessage());
                                E3.i0_2 sessionState = (E3.i0_2) sessionProvider.b_4();
                                int taskSessionId = task.b;
                                sessionState.c(taskSessionId);
                                extractor.a(taskSessionId, exception);
                            }
                        } while (true);
                    } else
                        tag.X(5, "runLoop already looping; return", new Object[0]);
                }
                return;
            }
            case 6: {
                // Deletes every version directory of a pack except the current one and a
                // "stale.tmp" entry, and inside the current one every file not named after the
                // asset version.
                E3.T_2 packTask = (E3.T_2) this.payload;
                E3.S_2 packInfo = (E3.S_2) this.owner;
                E3.m_2 storage = packTask.a;
                String packName = (String) packInfo.c;
                int packVersion = packInfo.d;
                long assetVersion = packInfo.e;
                storage.getClass();
                // Example: with packVersion 3 and assetVersion 17, children "1", "3" and
                // "stale.tmp" give: "1" deleted, "stale.tmp" untouched, and inside "3" everything
                // but "17" deleted.
                File file = new File(storage.e(), packName);
                if (file.exists()) {
                    for (File versionDir : file.listFiles()) {
                        String name = versionDir.getName();
                        // The outer test keeps the current version and "stale.tmp"; the inner test
                        // then lets only the current version be pruned.
                        if (name.equals(String.valueOf(packVersion)) || name.equals("stale.tmp")) {
                            if (versionDir.getName().equals(String.valueOf(packVersion))) {
                                for (File assetFile : versionDir.listFiles()) {
                                    if (!assetFile.getName().equals(String.valueOf(assetVersion)))
                                        E3.m_2.f(assetFile);
                                }
                            }
                        } else {
                            E3.m_2.f(versionDir);
                        }
                    }
                    // Nothing happens when the pack directory does not exist.
                    return;
                }
                return;
            }
            case 7:
                ((E6.a_2) this.owner).e.unregisterReceiver((A4.j_2) this.payload);
                return;
            case 8:
                updateValue();
                return;
            case 9:
                try {
                    // For each split name, the matching "<name>.apk" file under the
                    // "verified-splits" directory is removed; J3.d_2.m is applied to that
                    // directory before each lookup. Example: {"a", "b"} targets a.apk and b.apk.
                    for (String split : (HashSet<String>) this.payload) {
                        J3.d_2 storage = ((J3.a_2) this.owner).a;
                        storage.getClass();
                        File verifiedSplitsDir = new File(storage.i(), "verified-splits");
                        J3.d_2.m(verifiedSplitsDir);
                        J3.d_2.e(J3.d_2.l(verifiedSplitsDir, String.valueOf(split).concat(".apk")));
                    }
                    return;
                } catch (Exception exception) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", exception);
                    return;
                }
            case 10:
                try {
                    try {
                        FutureChain future = (ChainingListenableFuture) this.owner;
                        // getDone requires the input future to be finished and throws
                        // IllegalStateException otherwise; that exception is not caught here, but
                        // the finally block still runs.
                        Object value = Futures.getDone((ListenableFuture<?>) this.payload);
                        CallbackToFutureAdapter.Completer completer = future.mCompleter;
                        // With no completer attached the value is dropped.
                        if (completer != null) {
                            completer.set(value);
                        }
                    } catch (CancellationException cancellation) {
                        ((ChainingListenableFuture) this.owner).cancel(false);
                    } catch (ExecutionException failure) {
                        FutureChain future = (ChainingListenableFuture) this.owner;
                        Throwable cause = failure.getCause();
                        CallbackToFutureAdapter.Completer completer = future.mCompleter;
                        if (completer != null) {
                            completer.setException(cause);
                            return;
                        }
                        return;
                    }
                    return;
                } finally {
                    ((ChainingListenableFuture) this.owner).mOutputFuture = null;
                }
            case 11:
                notifyFailure();
                return;
            case 12: {
                Context context = (Context) this.owner;
                O1.SessionInitializer sessionInitializer = (O1.SessionInitializer) this.payload;
                // The state values are only labels for the next step; the loop runs the steps in a
                // fixed order and ends through the return in the last step.
                int state = -1946889186;
                // A state machine that runs the initialisation steps one after another.
                loop: while (true) {
                    switch (state) {
                        case -1946889186:
                            O1.M0_2 startupModule = sessionInitializer.a;
                            startupModule.getClass();
                            // The lazy value is stored in field l and the same value is handed to
                            // D.
                            startupModule.D(startupModule.l = LazyKt.lazy(new O1.L0_2(startupModule, context, 0)));
                            sessionInitializer.b.F(context);
                            state = 547536101;
                            continue loop;
                        case -1688405248:
                            // The final batch: seven components each receive the context in this
                            // order, then the job ends.
                            sessionInitializer.j.D(context);
                            sessionInitializer.l.E(context);
                            sessionInitializer.k.a(context);
                            sessionInitializer.m.E(context);
                            sessionInitializer.q.a(context);
                            sessionInitializer.r.a(context);
                            sessionInitializer.s.I(context);
                            return;
                        case -601750541:
                            O1.a1_2 lockState = sessionInitializer.t;
                            // Whether the device is secure is read from the KeyguardManager stored
                            // in lockState.c.b and handed to lockState.c().
                            lockState.c(((KeyguardManager) lockState.c.b).isDeviceSecure());
                            state = -1688405248;
                            continue loop;
                        case 547536101:
                            O1.f_2 contextModule = sessionInitializer.d;
                            contextModule.getClass();
                            contextModule.D(contextModule.k_2 = LazyKt.lazy(new app.dispatch.TaggedDispatcher(12, contextModule, context)));
                            // The lock-state step runs only when sessionInitializer.t exists;
                            // otherwise it goes straight to the final batch.
                            if (sessionInitializer.t != null) {
                                state = -601750541;
                                continue loop;
                            }
                            state = -1688405248;
                            continue loop;
                    }
                }
            }
            case 13:
                onServiceConnected();
                return;
            case 14: {
                // Handles the result of a connection attempt for the client registered under
                // callbacks.apiKey.
                ConnectionResult connectionResult = (ConnectionResult) this.payload;
                zabu callbacks = (zabu) this.owner;
                Api.Client client = (Api.Client) callbacks.client;
                ApiConnection apiClient = ((GoogleApiManager) callbacks.manager).connections.get((ApiKey) callbacks.apiKey);
                if (apiClient != null) {
                    // SUCCESS continues the connection. Any other result goes to apiClient.onConnectionFailed, and
                    // nothing happens when no client is registered for callbacks.apiKey.
                    if (connectionResult.getErrorCode() == ConnectionResult.SUCCESS) {
                        // connected is recorded before sign-in is checked, so a later sign-in
                        // result (kind 15) can finish the connection itself.
                        callbacks.connected = true;
                        if (client.requiresSignIn()) {
                            if (callbacks.connected) {
                                IAccountAccessor accountAccessor = (IAccountAccessor) callbacks.accountAccessor;
                                // A sign-in client continues only once an account accessor has
                                // been stored by the sign-in step; until then it waits.
                                if (accountAccessor != null) {
                                    client.getRemoteService(accountAccessor, (Set) callbacks.scopes);
                                }
                            }
                        } else {
                            try {
                                // A client without sign-in asks for its service with no accessor
                                // and its connectionless scopes.
                                client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                            } catch (SecurityException exception) {
                                // A SecurityException disconnects the client and reports
                                // DEVELOPER_ERROR to the registered connection.
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", exception);
                                client.disconnect("Failed to get service from broker.");
                                apiClient.onConnectionFailed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null);
                            }
                        }
                    } else {
                        apiClient.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            case 15: {
                SignInCoordinator coordinator = (SignInCoordinator) this.owner;
                // Finishes a sign-in attempt; on every path the signIn client ends up
                // disconnected, either in the early-return branch or at the end.
                zak response = (zak) this.payload;
                ConnectionResult connectionResult = response.connectionResult;
                IAccountAccessor accountAccessor = null;
                if (connectionResult.getErrorCode() == ConnectionResult.SUCCESS) {
                    zav accountResponse = response.resolveAccountResponse;
                    // A successful sign-in must carry an account response; checkNotNull throws
                    // otherwise.
                    Preconditions.checkNotNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.connectionResult;
                    // Sign-in succeeded but account resolution failed: this is reported as a
                    // sign-in failure and the client is disconnected before returning.
                    if (accountResult.getErrorCode() != ConnectionResult.SUCCESS) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(accountResult)), new Exception());
                        coordinator.callbacks.onSignInFailed(accountResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    zabu callbacks = coordinator.callbacks;
                    IBinder iBinder = accountResponse.accountAccessor;
                    // A binder in the same process yields its local IAccountAccessor; a binder
                    // from another process is wrapped in a proxy for that interface.
                    if (iBinder != null) {
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof IAccountAccessor) {
                            accountAccessor = (IAccountAccessor) localInterface;
                        } else {
                            accountAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }
                    Set resolvedAccountScopes = coordinator.scopes;
                    callbacks.getClass();
                    // A missing accessor or missing scopes is reported as ConnectionResult(SIGN_IN_REQUIRED)
                    // instead of being stored.
                    if (accountAccessor == null || resolvedAccountScopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onSignInFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                    } else {
                        // Stored so that case 14 can finish the connection later. They are passed
                        // to the client right away only when callbacks.connected is already true.
                        callbacks.accountAccessor = accountAccessor;
                        callbacks.scopes = resolvedAccountScopes;
                        if (callbacks.connected) {
                            ((Api.Client) callbacks.client).getRemoteService(accountAccessor, resolvedAccountScopes);
                        }
                    }
                } else {
                    coordinator.callbacks.onSignInFailed(connectionResult);
                }
                // Reached by the success and plain-failure paths; the account-failure path
                // disconnected already before returning.
                coordinator.signInClient.disconnect();
                return;
            }
            case 16: {
                kotlinx.coroutines.CancellableContinuation<Object> continuation = (kotlinx.coroutines.CancellableContinuation<Object>) this.owner;
                // Resumes a coroutine with the outcome of an already dispatched future.
                Future<?> future = (ListenableFuture<?>) this.payload;
                // A cancelled future resumes the continuation through cancel(null) rather than with a
                // result or an error.
                if (future.isCancelled()) {
                    continuation.cancel(null);
                } else {
                    try {
                        // getUninterruptibly waits for the future and ignores interrupts; the
                        // success value is passed to resumeWith as is, which is how a successful
                        // Kotlin Result is represented.
                        continuation.resumeWith(Uninterruptibles.getUninterruptibly(future));
                    } catch (ExecutionException failure) {
                        Throwable cause = failure.getCause();
                        // An ExecutionException without a cause throws from run() instead of
                        // resuming the continuation; otherwise the cause resumes it as a failure.
                        if (cause == null) {
                            throw new kotlin.KotlinNullPointerException();
                        }
                        continuation.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
            }
            case 17: {
                A.b_2 fontRequest = (A.b_2) this.payload;
                Typeface typeface = (Typeface) this.owner;
                // Delivers a retrieved typeface to the request's callback; a request without a
                // callback drops it.
                A4.l_2 callback = (A4.l_2) fontRequest.b;
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                return;
            }
            case 18: {
                ActionMenuPresenter.OverflowPopup popup = (ActionMenuPresenter.OverflowPopup) this.payload;
                ActionMenuPresenter presenter = (ActionMenuPresenter) this.owner;
                MenuBuilder menu = presenter.mMenu;
                // Walks menu, menu callback, ActionMenuView and Toolbar in turn; any null link
                // ends the walk and the providers are skipped.
                if (menu != null) {
                    O1.a_2 menuCallback = menu.mCallback;
                    if (menuCallback != null) {
                        A.f_2 menuListener = ((ActionMenuView) menuCallback.b).mMenuBuilderCallback;
                        if (menuListener != null) {
                            Toolbar toolbar = (Toolbar) menuListener.b;
                            ActionMenuPresenter toolbarPresenter = toolbar.mMenuView.mPresenter;
                            MenuPopupHelper overflowPopup;
                            // Menu providers are notified only when the toolbar presenter has no
                            // overflow popup that is showing.
                            if (toolbarPresenter == null || (overflowPopup = toolbarPresenter.mOverflowPopup) == null || !overflowPopup.isShowing()) {
                                for (MenuProvider menuProvider : toolbar.mMenuHostHelper.mMenuProviders)
                                    ((F0.z_2) menuProvider).a.dispatchPrepareOptionsMenu(menu);
                            }
                        }
                    }
                }
                View view = presenter.mMenuView;
                // The popup is recorded or shown only while the menu view exists and is attached
                // to a window; otherwise it is dropped.
                if (view != null && view.getWindowToken() != null) {
                    // A popup already showing is just recorded; one not showing is shown with zero
                    // offsets and both flags false, but only when it has an anchor view.
                    if (popup.isShowing()) {
                        presenter.mOverflowPopup = popup;
                    } else if (popup.mAnchorView != null) {
                        popup.showPopup(0, 0, false, false);
                        presenter.mOverflowPopup = popup;
                    }
                }
                // mPostedOpenRunnable is cleared on every path, including when the popup is dropped.
                presenter.mPostedOpenRunnable = null;
                return;
            }
            case 19: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                // Loops until the owner set is empty; remove() blocks until a reference is
                // enqueued.
                while (!((Set) this.owner).isEmpty()) {
                    try {
                        v5.k reference = (v5.k) referenceQueue.remove();
                        // A reference is cleared only if it was still in its set, so one already
                        // removed earlier is skipped.
                        if (reference.a.remove(reference)) {
                            reference.clear();
                            // getClass() only throws NullPointerException if reference.b is null.
                            reference.b.getClass();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            case 20:
                releaseResources();
                return;
            case 21: {
                x3.i0_2 measurementContext = (x3.i0_2) this.payload;
                // c() is called first on every run, before the check below.
                measurementContext.c();
                // When o3.u_2.h() is true this same runnable is handed to b().A, and the delayed
                // task is left unchanged.
                if (o3.u_2.h()) {
                    measurementContext.b().A(this);
                } else {
                    x3.k delayedTask = (x3.k) this.owner;
                    boolean scheduled = true;
                    // c is read, cleared and only then a() runs, and only if c was non-zero.
                    // Example: c of 1500 becomes 0 and a() runs; c of 0 stays 0 and nothing runs.
                    if (delayedTask.c == 0L)
                        scheduled = false;
                    delayedTask.c = 0L;
                    if (scheduled)
                        delayedTask.a();
                }
                return;
            }
            case 22:
                initMeasurement();
                return;
            case 23: {
                x3.q1_2 service = ((x3.g0_2) this.owner).g;
                // A() is called on the service before the event is looked at.
                service.A();
                zzah event = (zzah) this.payload;
                // An event whose c.a() is null goes to Z, any other to Y; both need a non-null
                // source name, and nothing happens when O finds no app info for it.
                if (event.c.a() == null) {
                    service.getClass();
                    String source = event.a;
                    Preconditions.checkNotNull(source);
                    zzr appInfo = service.O(source);
                    if (appInfo != null)
                        service.Z(event, appInfo);
                } else {
                    service.getClass();
                    String source = event.a;
                    Preconditions.checkNotNull(source);
                    zzr appInfo = service.O(source);
                    if (appInfo != null)
                        service.Y(event, appInfo);
                }
                return;
            }
            case 24:
                ((x3.B0_2) this.owner).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 25: {
                x3.V0_2 serviceClient = (x3.V0_2) this.owner;
                x3.x_2 serviceInterface = serviceClient.e;
                x3.b0_2 measurement = (x3.b0_2) serviceClient.b;
                // With no connected service interface the screen is not sent and only an error is
                // logged.
                if (serviceInterface == null) {
                    MeasurementLog logger = measurement.logger;
                    x3.b0_2.m(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        x3.I0_2 screen = (x3.I0_2) this.payload;
                        // A null screen is sent as 0 with two nulls; either way the app's package
                        // name goes along.
                        if (screen == null) {
                            serviceInterface.k(0L, null, null, measurement.context.getPackageName());
                        } else {
                            serviceInterface.k(screen.c, screen.a, screen.b, measurement.context.getPackageName());
                        }
                        // E() runs only after a send that did not throw; a RemoteException skips
                        // it and is logged.
                        serviceClient.E();
                    } catch (RemoteException exception) {
                        MeasurementLog logger = measurement.logger;
                        x3.b0_2.m(logger);
                        logger.error.log(exception, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 26:
                ((x3.U0_2) this.owner).c.C((ComponentName) this.payload);
                return;
            case 27: {
                AppMeasurementDynamiteService appService = (AppMeasurementDynamiteService) this.owner;
                x3.u1_2 utils = appService.g.utils;
                x3.b0_2.k(utils);
                x3.b0_2 measurement = appService.g;
                boolean enabled = true;
                // A null measurementEnabled counts as disabled.
                if ((measurement.measurementEnabled == null) || (!measurement.measurementEnabled.booleanValue())) {
                    enabled = false;
                }
                // e0 receives the receiver in payload and the computed flag.
                utils.e0((app.collect.BundleReceiver) this.payload, enabled);
                return;
            }
            case 28: {
                x3.q1_2 service = (x3.q1_2) this.payload;
                service.A();
                Runnable task = (Runnable) this.owner;
                // Must run on the worker thread, which is checked before the pending list is
                // touched.
                service.b().checkOnWorkerThread();
                // The pending list is created on first use; the task is appended and q() is called
                // after each addition.
                if (service.y == null)
                    service.y = new ArrayList<>();
                service.y.add(task);
                service.q();
                return;
            }
            default: {
                // Counts tasks run since this worker started; it is never reset.
                int processed = 0;
                try {
                    // Runs queued tasks back to back until obtainTaskOrDeallocateWorker() returns null. A task that throws
                    // goes to handleCoroutineException and the loop carries on, so one bad task does not stop the
                    // queue.
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable t) {
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
                        }
                        // A null return ends this worker's loop.
                        Runnable nextTask = ((LimitedDispatcher) this.owner).obtainTaskOrDeallocateWorker();
                        if (nextTask == null) {
                            return;
                        }
                        // payload is replaced before any redispatch, so a redispatched worker
                        // starts with this next task.
                        this.payload = nextTask;
                        // After 16 tasks in a row the worker tries to dispatch itself again.
                        if (++processed >= 16) {
                            LimitedDispatcher dispatcher = (LimitedDispatcher) this.owner;
                            if (DispatchedContinuationKt.safeIsDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                                // When a dispatch is needed the worker hands itself to the
                                // underlying dispatcher and returns, letting other work run. When
                                // none is needed the loop goes on, and because processed stays at
                                // 16 or more, every later task repeats this check.
                                DispatchedContinuationKt.safeDispatch(dispatcher.dispatcher, dispatcher, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable failure) {
                    // Only failures from obtainTaskOrDeallocateWorker() or the redispatch reach here,
                    // because task failures are caught inside the loop. The running-worker count is
                    // decremented under the worker allocation lock before the failure is rethrown.
                    LimitedDispatcher dispatcher = (LimitedDispatcher) this.owner;
                    synchronized (dispatcher.workerAllocationLock) {
                        LimitedDispatcher.RUNNING_WORKERS.decrementAndGet(dispatcher);
                    }
                    throw failure;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a descriptive string, naming this class and its callback; every other
        // kind uses Object.toString().
        switch (this.kind) {
            case 0: {
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(TaskRunnable.class.getSimpleName());
                ZoomRequestCallback callback = (ZoomRequestCallback) this.owner;
                helper.addValue(callback);
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes kind first, then payload, then owner.
     */
    public TaskRunnable(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Takes owner, payload and kind; the boolean does not change any field.
     */
    public TaskRunnable(Object owner, Object payload, int kind, boolean ownerFirst) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes kind 28, with the service as payload and the task to queue as owner.
     */
    public TaskRunnable(A.m_2 logger, x3.q1_2 service, Runnable task) {
        this.kind = 28;
        this.payload = service;
        this.owner = task;
    }

    /**
     * Fixes kind 25; serviceClient must be non-null and fails here otherwise, while a null screen
     * is allowed and handled in run().
     */
    public TaskRunnable(x3.V0_2 serviceClient, x3.I0_2 screen) {
        this.kind = 25;
        this.payload = screen;
        Objects.requireNonNull(serviceClient);
        this.owner = serviceClient;
    }

    /**
     * Maps payload through the owner's mapping function under its lock and posts the mapping only
     * when it differs from the last one. Examples: null then "x" posts "x"; "x" then "x" posts
     * nothing; "x" then null posts null; null then null posts nothing.
     */
    private void updateValue() {
        synchronized (((DedupedMappedObserver) this.owner).lock) {
            Object mapped = ((DedupedMappedObserver) this.owner).mappingMethod.apply(this.payload);
            DedupedMappedObserver holder = (DedupedMappedObserver) this.owner;
            Object current = holder.currentOutput;
            if (current == null && mapped != null) {
                holder.currentOutput = mapped;
                // currentOutput is updated before posting, so a second call with the same input
                // posts nothing more.
                holder.outputLiveData.postValue(mapped);
            } else if (current != null) {
                if (!current.equals(mapped)) {
                    holder.currentOutput = mapped;
                    holder.outputLiveData.postValue(mapped);
                }
            }
        }
    }

    private void notifyFailure() {
        // The lock order is owner.lock first, then task.b. Any code that takes both locks must keep
        // this order.
        synchronized (((GuardedFailureListener) this.owner).lock) {
            // Hands the task's failure to the owner's FailureListener.
            FailureListener listener = ((GuardedFailureListener) this.owner).listener;
            B5.j_2 task = (B5.j_2) this.payload;
            Exception exception;
            synchronized (task.b) {
                // The failure is read under task.b but the listener runs after that lock is
                // released, while owner.lock is still held.
                exception = (Exception) task.e;
            }
            listener.onFailure(exception);
        }
    }

    private void onServiceConnected() {
        Connection connection = (Connection) this.payload;
        IBinder binder = (IBinder) this.owner;
        // All changes to the connection happen under its monitor.
        synchronized (connection) {
            // A null binder ends the connection with an error message, and state stays unchanged.
            if (binder != null) {
                try {
                    // Building the MessengerWrapper may throw RemoteException, which ends the
                    // connection before state is set to 2.
                    connection.messenger = new MessengerWrapper(binder);
                } catch (RemoteException remoteException) {
                    connection.disconnect(remoteException.getMessage());
                    return;
                }
                // state becomes 2 only after messenger is set, and the follow-up ConnectionTask is
                // posted only after that.
                connection.state = 2;
                // The follow-up task is handed to the client's executor while this thread still
                // holds the connection monitor.
                connection.client.executor.execute(new ConnectionTask(connection, 0));
                return;
            }
            connection.disconnect("Null service connection");
        }
    }

    /**
     * Drops one reference to the model resource; the last reference releases the detector, and the
     * completion source is completed each time.
     */
    private void releaseResources() {
        ModelResource resource = (ModelResource) this.payload;
        TaskCompletionSource completion = (TaskCompletionSource) this.owner;
        int remaining = resource.refCount.decrementAndGet();
        // A count below zero means more releases than acquisitions, and checkState throws.
        Preconditions.checkState(remaining >= 0);
        if (remaining == 0) {
            B5.g_2 scanner = (B5.g_2) resource;
            synchronized (scanner) {
                // Release, marking of the shared anyClosed flag and building of the close event
                // all happen under the scanner monitor.
                scanner.detector.release();
                B5.g_2.anyClosed = true;
                o.C0_2 eventBuilder = new o.C0_2(8);
                // The variant logged follows the scanner's thick flag.
                ScannerVariant variant = scanner.thick ? ScannerVariant.TYPE_THICK : ScannerVariant.TYPE_THIN;
                ScannerEventLogger eventLogger = scanner.logger;
                eventBuilder.d = variant;
                A4.D_2 options = new A4.D_2(12, false);
                options.c = B5.a_2.a(scanner.options);
                eventBuilder.e = new ScannerOptionsDetails(options);
                A4.e_2 logEvent = new A4.e_2(eventBuilder, 0);
                ScannerEventName eventType = ScannerEventName.ON_DEVICE_BARCODE_CLOSE;
                String eventKey = eventLogger.getKey();
                // The close event is queued on the v5.l_2 executor, not logged on this thread.
                v5.l_2.INSTANCE.execute(new F6.a_2(eventLogger, logEvent, eventType, eventKey, 6, false));
            }
            // loaded is cleared only after the close event has been queued.
            resource.loaded.set(false);
        }
        // These caches are cleared and the completion set on every call, even when other
        // references remain. Example: refCount 2 becomes 1, so no release happens, yet both caches
        // are cleared and the completion gets null.
        o3.n_2.a.clear();
        o3.t.a.clear();
        completion.setResult(null);
    }

    /**
     * Builds the measurement components on the worker thread, then works out identity, consent,
     * receivers and stored app state.
     */
    private void initMeasurement() {
        x3.b0_2 measurement = (x3.b0_2) this.owner;
        F6.L1_2 config = (F6.L1_2) this.payload;
        x3.a0_2 scheduler = measurement.scheduler;
        MeasurementLog logger = measurement.logger;
        x3.S_2 prefs = measurement.prefs;
        x3.u1_2 utils = measurement.utils;
        x3.b0_2.m(scheduler);
        // The worker-thread check runs before any component is created.
        scheduler.checkOnWorkerThread();
        x3.e_2 settings = measurement.settings;
        ((x3.b0_2) settings.b).getClass();
        // Each component is created and published in a fixed order. Each later init raises
        // initializedComponents, which is checked against expectedComponents further down.
        x3.m_2 stateComponent = new x3.m_2(measurement);
        stateComponent.u();
        measurement.stateComponent = stateComponent;
        zzdd params = (zzdd) config.e;
        // Missing params count as 0 for the identity component.
        long paramsValue = params == null ? 0L : params.a;
        long configValue = config.a;
        x3.C_2 identity = new x3.C_2(measurement, configValue, paramsValue);
        identity.t();
        measurement.identity = identity;
        x3.E_2 storageComponent = new x3.E_2(measurement);
        storageComponent.t();
        measurement.localStore = storageComponent;
        x3.V0_2 serviceClient = new x3.V0_2(measurement);
        serviceClient.t();
        measurement.serviceClient = serviceClient;
        boolean utilsInitialized = utils.c;
        x3.b0_2 utilsOwner = (x3.b0_2) utils.b;
        // Each component has its own flag c; a second initialization throws, and the flag is set
        // only after initializedComponents has been raised.
        if (utilsInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        // A zero draw is retried once; a second zero only logs the message, and the second draw is
        // stored as drawn.
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                MeasurementLog utilsLogger = ((x3.b0_2) utils.b).logger;
                x3.b0_2.m(utilsLogger);
                utilsLogger.j.log("Utils falling back to Random for random id");
            }
        }
        utils.e.set(nextLong);
        utilsOwner.initializedComponents.incrementAndGet();
        utils.c = true;
        if (prefs.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The prefs file is opened in private mode (0).
        prefs.d = ((x3.b0_2) prefs.b).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // has_been_opened is read before it is written, so Z is false only on the first start with
        // this prefs file; the flag is saved with apply().
        boolean hasBeenOpened = prefs.d.getBoolean("has_been_opened", false);
        prefs.Z = hasBeenOpened;
        if (!hasBeenOpened) {
            SharedPreferences.Editor edit = prefs.d.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // A negative flag value is clamped to 0, and checkArgument then rejects 0 too, so any
        // value of 0 or below throws IllegalArgumentException. Example: -5 becomes 0 and fails;
        // 3600 passes.
        long healthInterval = Math.max(0L, ((Long) x3.u_2.d.a(null)).longValue());
        A1.e_2 healthMonitor = new A1.e_2();
        healthMonitor.e = prefs;
        Preconditions.checkNotEmpty("health_monitor");
        Preconditions.checkArgument(healthInterval > 0L);
        // The monitor keeps its start, count and value under these three keys in prefs.
        healthMonitor.b = "health_monitor:start";
        healthMonitor.c = "health_monitor:count";
        healthMonitor.d = "health_monitor:value";
        healthMonitor.a = healthInterval;
        prefs.f = healthMonitor;
        ((x3.b0_2) prefs.b).initializedComponents.incrementAndGet();
        prefs.c = true;
        x3.C_2 appIdentity = measurement.identity;
        if (appIdentity.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        x3.b0_2 identityOwner = (x3.b0_2) appIdentity.b;
        MeasurementLog identityLogger = identityOwner.logger;
        MeasurementLog appLogger = identityOwner.logger;
        x3.b0_2.m(identityLogger);
        identityLogger.verbose.log("sdkVersion bundled with app, dynamiteVersion", appIdentity.k, appIdentity.j);
        Context context = identityOwner.context;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String versionName = "Unknown";
        String installer = "unknown";
        int versionCode;
        String appName;
        // Without a PackageManager the version code is Integer.MIN_VALUE and both names are
        // "Unknown".
        if (packageManager == null) {
            x3.b0_2.m(appLogger);
            appLogger.error.log(MeasurementLog.appIdForLog(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            appName = "Unknown";
            versionName = "Unknown";
        } else {
            try {
                // An IllegalArgumentException is logged and the installer stays "unknown".
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException exception) {
                x3.b0_2.m(appLogger);
                appLogger.error.log(MeasurementLog.appIdForLog(packageName), "Error retrieving app installer package name. appId");
            }
            // No installer is recorded as "manual_install", and the installer
            // "com.android.vending" as an empty string.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty label leaves appName as "Unknown".
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException exception) {
                x3.b0_2.m(appLogger);
                appLogger.error.log("Error retrieving package info. appId, appName", MeasurementLog.appIdForLog(packageName), appName);
                // A missing package sets the version code to Integer.MIN_VALUE while the names
                // stay "Unknown".
                versionCode = Integer.MIN_VALUE;
            }
        }
        appIdentity.d = packageName;
        appIdentity.g = installer;
        appIdentity.e = versionName;
        appIdentity.f = versionCode;
        appIdentity.h = appName;
        // The identity fields are filled in together; i is always reset to 0.
        appIdentity.i = 0L;
        // States 0, 1, 3, 4, 6, 7 and 8 each log their own message; any other value logs a generic
        // disabled message plus an invalid-state message.
        int scionState = identityOwner.collectionState();
        if (scionState == 0) {
            x3.b0_2.m(appLogger);
            appLogger.verbose.log("App measurement collection enabled");
        } else if (scionState == 1) {
            x3.b0_2.m(appLogger);
            appLogger.info.log("App measurement deactivated via the manifest");
        } else if (scionState == 3) {
            x3.b0_2.m(appLogger);
            appLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
        } else if (scionState == 4) {
            x3.b0_2.m(appLogger);
            appLogger.info.log("App measurement disabled via the manifest");
        } else if (scionState == 6) {
            x3.b0_2.m(appLogger);
            appLogger.l.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
        } else if (scionState == 7) {
            x3.b0_2.m(appLogger);
            appLogger.info.log("App measurement disabled via the global data collection setting");
        } else if (scionState == 8) {
            x3.b0_2.m(appLogger);
            appLogger.info.log("App measurement disabled due to denied storage consent");
        } else {
            x3.b0_2.m(appLogger);
            appLogger.info.log("App measurement disabled");
            x3.b0_2.m(appLogger);
            appLogger.h.log("Invalid scion state in identity");
        }
        // x is preset to an empty string, so a failure in the lookup or an empty result leaves it
        // empty.
        appIdentity.x = "";
        try {
            String googleAppId = x3.n0_2.b(context, identityOwner.googleAppId);
            appIdentity.x = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            if (scionState == 0) {
                x3.b0_2.m(appLogger);
                appLogger.verbose.log("App measurement enabled for app package, google app id", appIdentity.d, appIdentity.x);
            }
        } catch (IllegalStateException exception) {
            x3.b0_2.m(appLogger);
            appLogger.error.log("Fetching Google App Id failed with exception. appId", MeasurementLog.appIdForLog(packageName), exception);
        }
        List<String> safelistedEvents = null;
        appIdentity.l = null;
        x3.e_2 appSettings = identityOwner.settings;
        x3.b0_2 settingsOwner = (x3.b0_2) appSettings.b;
        // The safelist's resource id is read from the metadata bundle under this key; a missing
        // bundle is logged, and a missing key leaves the id null.
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = appSettings.C();
        Integer resourceId;
        if (metadata == null) {
            MeasurementLog settingsLogger = settingsOwner.logger;
            x3.b0_2.m(settingsLogger);
            settingsLogger.error.log("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        if (resourceId != null) {
            try {
                // A missing resource is logged and leaves the list null.
                String[] stringArray = settingsOwner.context.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException exception) {
                MeasurementLog settingsLogger = settingsOwner.logger;
                x3.b0_2.m(settingsLogger);
                settingsLogger.error.log(exception, "Failed to load string array from metadata: resource not found");
            }
        }
        // The list is not used when it is empty or holds an invalid event name.
        assignSafelist: {
            if (safelistedEvents != null) {
                if (safelistedEvents.isEmpty()) {
                    x3.b0_2.m(appLogger);
                    appLogger.l.log("Safelisted event list is empty. Ignoring");
                    break assignSafelist;
                }
                Iterator<String> iterator = safelistedEvents.iterator();
                while (iterator.hasNext()) {
                    String eventName = iterator.next();
                    x3.u1_2 eventUtils = identityOwner.utils;
                    x3.b0_2.k(eventUtils);
                    // When t0 rejects any one entry the loop breaks out, so l stays null from the
                    // reset above; a null list (no key) reaches the assignment and stores null.
                    if (!eventUtils.t0("safelisted event", eventName)) {
                        break assignSafelist;
                    }
                }
            }
            appIdentity.l = safelistedEvents;
        }
        if (packageManager != null) {
            // p is 1 only when a PackageManager exists and the app runs as an instant app.
            appIdentity.p = InstantApps.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.p = 0;
        }
        ((x3.b0_2) appIdentity.b).initializedComponents.incrementAndGet();
        appIdentity.c = true;
        x3.F0_2 jobComponent = new x3.F0_2(measurement);
        jobComponent.t();
        measurement.jobComponent = jobComponent;
        if (jobComponent.c) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The job component keeps the system JobScheduler in d.
        jobComponent.d = (JobScheduler) ((x3.b0_2) jobComponent.b).context.getSystemService("jobscheduler");
        ((x3.b0_2) jobComponent.b).initializedComponents.incrementAndGet();
        jobComponent.c = true;
        x3.b0_2.m(logger);
        LogChannel debugLog = logger.debug;
        LogChannel infoLog = logger.info;
        LogChannel verboseLog = logger.verbose;
        LogChannel errorLog = logger.error;
        settings.w();
        infoLog.log(130000L, "App measurement initialized, version");
        x3.b0_2.m(logger);
        infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // S decides, from the identity's x() and settings.d, which of the two debug-mode hints is
        // logged.
        String debugAppId = identity.x();
        if (utils.S(debugAppId, settings.d)) {
            x3.b0_2.m(logger);
            infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
        } else {
            x3.b0_2.m(logger);
            infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(debugAppId)));
        }
        x3.b0_2.m(logger);
        debugLog.log("Debug-level message logging enabled");
        // Each successful init above raised initializedComponents by one. A mismatch with
        // expectedComponents is only logged, and startup continues.
        int expectedComponents = measurement.expectedComponents;
        AtomicInteger initializedComponents = measurement.initializedComponents;
        if (expectedComponents != initializedComponents.get()) {
            x3.b0_2.m(logger);
            errorLog.log("Not all components initialized", measurement.expectedComponents, initializedComponents.get());
        }
        measurement.initialized = true;
        long firstOpenTime = measurement.creationTime;
        x3.B0_2 analytics = measurement.frontend;
        x3.a0_2 workerScheduler = measurement.scheduler;
        x3.b0_2.m(workerScheduler);
        workerScheduler.checkOnWorkerThread();
        x3.b0_2.j(measurement.jobComponent);
        n3.r1_2 uploadState = measurement.jobComponent.w();
        n3.r1_2 eligibleState = n3.r1_2.CLIENT_UPLOAD_ELIGIBLE;
        app.collect.CompiledFlag.isEnabled();
        // The trigger flag and the upload state decide the receiver registration below.
        boolean triggersFlag = settings.B(null, x3.u_2.Q0);
        int uploadEligible;
        if (uploadState == eligibleState) {
            uploadEligible = 1;
        } else {
            uploadEligible = 0;
        }
        // The receiver is registered when the trigger flag is on with N() equal to 1, or when the
        // upload state is CLIENT_UPLOAD_ELIGIBLE. jobComponent.v() is called only in the second case.
        registerReceiver: {
            checkTriggers: {
                if (triggersFlag) {
                    utils.checkOnWorkerThread();
                    if (utils.N() == 1L) {
                        break checkTriggers;
                    }
                }
                if (uploadEligible == 0) {
                    break registerReceiver;
                }
                uploadEligible = 1;
            }
            utils.checkOnWorkerThread();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            E1.d_2 receiver = new E1.d_2(utilsOwner);
            // The receiver is registered as exported for the triggers-available and
            // batches-available actions.
            ContextCompat.registerReceiver(utilsOwner.context, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
            MeasurementLog ownerLogger = utilsOwner.logger;
            x3.b0_2.m(ownerLogger);
            ownerLogger.debug.log("Registered app receiver");
            // v() schedules with the value from flag x3.u_2.C only when the upload state was
            // eligible.
            if (uploadEligible != 0) {
                x3.b0_2.j(measurement.jobComponent);
                measurement.jobComponent.v((Long) x3.u_2.C.a(null));
            }
        }
        T3.f_2 instanceIdPref = prefs.h;
        x3.m0_2 storedConsent = prefs.y();
        int consentSource = storedConsent.b;
        x3.j0_2 adStorageDefault = settings.G("google_analytics_default_allow_ad_storage", false);
        x3.j0_2 analyticsStorageDefault = settings.G("google_analytics_default_allow_analytics_storage", false);
        x3.j0_2 uninitialized = x3.j0_2.UNINITIALIZED;
        x3.m0_2 manifestConsent;
        // Manifest defaults are used when the ad or analytics storage default is set and l(-10,
        // ...) accepts the stored consent_source, defaulting to 100; the new consent is applied
        // with true.
        if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized) && x3.m0_2.l(-10, prefs.v().getInt("consent_source", 100))) {
            EnumMap<x3.l0_2, x3.j0_2> enumMap = new EnumMap<>(x3.l0_2.class);
            enumMap.put(x3.l0_2.AD_STORAGE, adStorageDefault);
            enumMap.put(x3.l0_2.ANALYTICS_STORAGE, analyticsStorageDefault);
            manifestConsent = new x3.m0_2(enumMap, -10);
        } else {
            // Without usable manifest defaults, a non-empty app id with a stored source of 0, 10,
            // 30 or 40 applies an empty consent with source -10 and false.
            if (!TextUtils.isEmpty(measurement.getIdentity().y()) && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40)) {
                x3.b0_2.l(analytics);
                analytics.M(new x3.m0_2(-10), false);
            }
            manifestConsent = null;
        }
        if (manifestConsent != null) {
            x3.b0_2.l(analytics);
            analytics.M(manifestConsent, true);
        } else {
            // When no manifest consent was built, the stored consent is applied to v() instead.
            manifestConsent = storedConsent;
        }
        x3.b0_2.l(analytics);
        x3.b0_2 analyticsOwner = (x3.b0_2) analytics.b;
        analytics.v(manifestConsent);
        prefs.checkOnWorkerThread();
        // The DMA source comes from the stored "dma_consent_settings" string.
        int dmaSource = x3.l_2.b(prefs.v().getString("dma_consent_settings", null)).a;
        x3.j0_2 adPersonalizationDefault = settings.G("google_analytics_default_allow_ad_personalization_signals", true);
        if (adPersonalizationDefault != uninitialized) {
            x3.b0_2.m(logger);
            verboseLog.log(adPersonalizationDefault, "Default ad personalization consent from Manifest");
        }
        x3.j0_2 adUserDataDefault = settings.G("google_analytics_default_allow_ad_user_data", true);
        // At most one of three DMA branches applies: the manifest ad-user-data default when l(-10,
        // dmaSource) accepts it; an empty -10 setting when an app id exists and the source is 0 or
        // 30; or, without an app id, the settings in params.d when l(30, dmaSource) accepts them.
        if (adUserDataDefault != uninitialized && x3.m0_2.l(-10, dmaSource)) {
            x3.b0_2.l(analytics);
            EnumMap<x3.l0_2, x3.j0_2> enumMap = new EnumMap<>(x3.l0_2.class);
            enumMap.put(x3.l0_2.AD_USER_DATA, adUserDataDefault);
            analytics.L(new x3.l_2(enumMap, -10, null, null), true);
        } else if (!TextUtils.isEmpty(measurement.getIdentity().y()) && (dmaSource == 0 || dmaSource == 30)) {
            x3.b0_2.l(analytics);
            analytics.L(new x3.l_2((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else if (TextUtils.isEmpty(measurement.getIdentity().y()) && params != null) {
            Bundle paramsBundle = params.d;
            if (paramsBundle != null && x3.m0_2.l(30, dmaSource)) {
                x3.l_2 dmaConsent = x3.l_2.c(30, paramsBundle);
                // Applied as soon as one value is set.
                for (Object value : dmaConsent.e.values()) {
                    if ((x3.j0_2) value != x3.j0_2.UNINITIALIZED) {
                        x3.b0_2.l(analytics);
                        analytics.L(dmaConsent, true);
                        break;
                    }
                }
            }
        }
        Boolean tcfEnabled = settings.D("google_analytics_tcf_data_enabled");
        // A missing TCF setting counts as enabled.
        if (tcfEnabled == null || tcfEnabled) {
            x3.b0_2.m(logger);
            debugLog.log("TCF client enabled.");
            x3.b0_2.l(analytics);
            analytics.checkOnWorkerThread();
            MeasurementLog analyticsLogger = analyticsOwner.logger;
            x3.b0_2.m(analyticsLogger);
            analyticsLogger.debug.log("Register tcfPrefChangeListener.");
            // The listener pair is created only once, so repeated starts reuse the same u0.
            if (analytics.u0 == null) {
                analytics.v0 = new x3.q0_2(analytics, analyticsOwner, 2);
                analytics.u0 = new x3.A0_2(analytics);
            }
            x3.S_2 analyticsPrefs = analyticsOwner.prefs;
            x3.b0_2.k(analyticsPrefs);
            // The listener is registered on the prefs returned by w(), then x() runs.
            analyticsPrefs.w().registerOnSharedPreferenceChangeListener(analytics.u0);
            x3.b0_2.l(analytics);
            analytics.x();
        }
        x3.Q_2 firstOpenPref = prefs.g;
        // The first open time is written only while the stored value is 0, so later starts keep
        // the first one.
        if (firstOpenPref.a() == 0L) {
            x3.b0_2.m(logger);
            verboseLog.log(firstOpenTime, "Persisting first open");
            firstOpenPref.b(firstOpenTime);
        }
        x3.b0_2.l(analytics);
        x3.o0_2 consentState = analytics.Z;
        // w0 is cleared only when both d() and c() report true.
        if (consentState.d() && consentState.c()) {
            x3.S_2 statePrefs = consentState.a.prefs;
            x3.b0_2.k(statePrefs);
            statePrefs.w0.i(null);
        }
        // Without isUploadPossible() only the permission and component checks are logged. Nothing is stored.
        if (!measurement.isUploadPossible()) {
            if (measurement.isEnabled()) {
                if (!utils.P("android.permission.INTERNET")) {
                    x3.b0_2.m(logger);
                    errorLog.log("App is missing INTERNET permission");
                }
                if (!utils.P("android.permission.ACCESS_NETWORK_STATE")) {
                    x3.b0_2.m(logger);
                    errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = measurement.context;
                // Receiver and service checks are skipped for instant apps and when settings.u()
                // is true.
                if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !settings.u()) {
                    if (!x3.u1_2.i0(appContext)) {
                        x3.b0_2.m(logger);
                        errorLog.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!x3.u1_2.K(appContext)) {
                        x3.b0_2.m(logger);
                        errorLog.log("AppMeasurementService not registered/enabled");
                    }
                }
                x3.b0_2.m(logger);
                errorLog.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            if (!TextUtils.isEmpty(measurement.getIdentity().y())) {
                String currentAppId = measurement.getIdentity().y();
                prefs.checkOnWorkerThread();
                String storedAppId = prefs.v().getString("gmp_app_id", null);
                boolean currentAppIdEmpty = TextUtils.isEmpty(currentAppId);
                boolean storedAppIdEmpty = TextUtils.isEmpty(storedAppId);
                // Only a change between two non-empty ids counts. Example: stored "A", current "B"
                // clears the prefs but restores measurement_enabled, resets local store and
                // service client, writes the first open time again and clears the instance id.
                if (!currentAppIdEmpty && !storedAppIdEmpty) {
                    Preconditions.checkNotNull(currentAppId);
                    if (!currentAppId.equals(storedAppId)) {
                        x3.b0_2.m(logger);
                        infoLog.log("Rechecking which service to use due to a GMP App Id change");
                        prefs.checkOnWorkerThread();
                        prefs.checkOnWorkerThread();
                        Boolean measurementEnabled;
                        if (prefs.v().contains("measurement_enabled")) {
                            measurementEnabled = prefs.v().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor clearEditor = prefs.v().edit();
                        clearEditor.clear();
                        clearEditor.apply();
                        if (measurementEnabled != null) {
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor enabledEditor = prefs.v().edit();
                            enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                            enabledEditor.apply();
                        }
                        measurement.getLocalStore().v();
                        measurement.serviceClient.z();
                        measurement.serviceClient.x();
                        firstOpenPref.b(firstOpenTime);
                        instanceIdPref.i(null);
                    }
                }
                // The current app id is stored on every start that has one.
                String newAppId = measurement.getIdentity().y();
                prefs.checkOnWorkerThread();
                SharedPreferences.Editor appIdEditor = prefs.v().edit();
                appIdEditor.putString("gmp_app_id", newAppId);
                appIdEditor.apply();
            }
            // Without analytics storage consent the instance id is cleared before it is published
            // to analytics.h.
            if (!prefs.y().i(x3.l0_2.ANALYTICS_STORAGE)) {
                instanceIdPref.i(null);
            }
            x3.b0_2.l(analytics);
            String instanceId = instanceIdPref.h();
            analytics.h.set(instanceId);
            try {
                // When the remote-config class cannot be loaded, a non-empty rollouts value is
                // logged and cleared.
                utilsOwner.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException exception) {
                T3.f_2 rolloutsPref = prefs.v0;
                if (!TextUtils.isEmpty(rolloutsPref.h())) {
                    x3.b0_2.m(logger);
                    logger.j.log("Remote config removed with active feature rollouts");
                    rolloutsPref.i(null);
                }
            }
            if (!TextUtils.isEmpty(measurement.getIdentity().y())) {
                boolean enabled = measurement.isEnabled();
                SharedPreferences sharedPreferences = prefs.d;
                // deferred_analytics_collection is written only when absent and settings.E() is
                // false, storing the opposite of isEnabled().
                if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !settings.E()) {
                    prefs.A(!enabled);
                }
                if (enabled) {
                    x3.b0_2.l(analytics);
                    analytics.D();
                }
                x3.f1_2 lifecycle = measurement.lifecycle;
                x3.b0_2.l(lifecycle);
                lifecycle.f.m();
                measurement.getServiceClient().v(new AtomicReference<>());
                measurement.getServiceClient().w(prefs.y0.o());
            }
        }
        app.collect.CompiledFlag.isEnabled();
        if (settings.B(null, x3.u_2.Q0)) {
            utils.checkOnWorkerThread();
            if (utils.N() == 1L) {
                long delaySeconds = ((Integer) x3.u_2.x0.a(null)).intValue();
                int jitter = new Random().nextInt(5000);
                measurement.clock.getClass();
                // Example: a flag of 30 seconds plus 2000 ms jitter, 10000 ms after boot, gives
                // 22000 ms; 60000 ms after boot the sum is negative and the floor of 500 ms
                // applies. Only delays above 500 ms are logged.
                long fetchDelay = Math.max(500L, delaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                if (fetchDelay > 500L) {
                    x3.b0_2.m(logger);
                    verboseLog.log(fetchDelay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                x3.b0_2.l(analytics);
                analytics.checkOnWorkerThread();
                // The fetch task m is created once and reused on later starts.
                if (analytics.m == null) {
                    analytics.m = new x3.q0_2(analytics, analyticsOwner, 0);
                }
                analytics.m.b(fetchDelay);
            }
        }
        // y.d(true) is the last step on every path that reaches the end.
        prefs.y.d(true);
    }
}
