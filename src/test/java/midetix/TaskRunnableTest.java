/*
 * Tests TaskRunnable, one runnable class whose int index picks the job it performs on up to four
 * argument slots. Most tests use the run helper, which builds a TaskRunnable and runs it at once
 * on the test thread. The tests cover a restrictions status delivered once, a worker's start value
 * passed on, and a Firestore aggregation request built and sent. They also cover a work id
 * cancelled then rescheduled, plus indices that hand their slots to crash-report, window, drawing,
 * Firebase, camera and web view members. The Firestore pieces run on DIRECT, so their queued work
 * finishes before run returns.
 */
package midetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.tasks.TaskCompletionSource;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture;
import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.firestore.AggregateField;
import com.google.firebase.firestore.AggregateFieldList;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.FirestoreChannel;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.remote.RemoteSerializer;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firestore.v1.RunAggregationQueryRequest;
import com.google.firestore.v1.StructuredAggregationQuery;
import com.google.firestore.v1.StructuredAggregationQuery.Aggregation;
import com.google.firestore.v1.StructuredQuery;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import firestore.proto.RunAggregationQueryBuilder;
import firestore.proto.FirestoreGrpc;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.grpc.MethodDescriptor;
import io.sentry.NoOpLogger;
import io.sentry.NoOpScopes;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import xyz.velvira.galaxy.device.UnusedAppRestrictionsManager;
import xyz.velvira.galaxy.device.UnusedAppRestrictionsTimeoutHandle;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

  /**
   * Runs each task inside execute on the calling thread, so no queued work is left once a call
   * returns.
   */
  private static final Executor DIRECT = Runnable::run;

  /**
   * Slot meaning depends on the index, so each test passes its arguments in the order that index
   * reads them.
   */
  private static void run(Object first, Object second, Object third, Object fourth, int index) {
    new TaskRunnable(first, second, third, fourth, index).run();
  }

  @Test
  public void index0DeliversTheFutureStatusOnceAndCancelsTheTimeout() {
    SettableFuture<Integer> future = SettableFuture.create();
    // The future is already done, so index 0 finds the raw status 2 without waiting.
    future.set(2);
    AtomicBoolean completed = new AtomicBoolean(false);
    // Ref.ObjectRef is Kotlin's mutable box for a captured variable; the runnable reaches the
    // timeout handle through its element field.
    Ref.ObjectRef<UnusedAppRestrictionsTimeoutHandle> timeout = new Ref.ObjectRef<>();
    AtomicBoolean timeoutCancelled = new AtomicBoolean(false);
    // Calling the handle marks it cancelled, so the test can see whether index 0 cancelled the
    // timeout.
    timeout.element = () -> timeoutCancelled.set(true);
    List<Object> results = new ArrayList<>();
    kotlin.jvm.functions.Function1<Object, kotlin.Unit> onResult = status -> {
      results.add(status);
      return kotlin.Unit.INSTANCE;
    };

    // Two runs share one completed flag; results holding a single status shows the second run
    // delivered nothing.
    run(future, completed, timeout, onResult, 0);
    run(future, completed, timeout, onResult, 0);

    // fromRawStatus(2) maps the future's raw value to the status the callback gets.
    assertEquals(List.of(UnusedAppRestrictionsManager.Status.Companion.fromRawStatus(2)), results);
    assertTrue(timeoutCancelled.get());
  }

  @Test
  public void index1PassesTheStartWorkValueOnceWhenBothFuturesAreDone() {
    SettableFuture<Object> workerFuture = SettableFuture.create();
    BackgroundWorker worker = new BackgroundWorker(RuntimeEnvironment.getApplication());
    AtomicBoolean called = new AtomicBoolean(false);
    SafeFuture outer = new SafeFuture();
    // A one-element array lets the anonymous Completer count its set calls.
    int[] calls = new int[1];
    Completer completer = new Completer(outer) {
      @Override
      public boolean set(Object value) {
        calls[0]++;
        return super.set(value);
      }
    };

    // This constructor takes four objects and no index; with neither future done, the run leaves
    // outer unfinished.
    new TaskRunnable(workerFuture, worker, called, completer).run();
    assertFalse(outer.delegate.isDone());

    // A failed worker future alone does not finish outer, since the runnable also waits on the
    // start-work future.
    workerFuture.setException(new IllegalStateException("worker failed"));
    new TaskRunnable(workerFuture, worker, called, completer).run();
    assertFalse("start-work future still pending", outer.delegate.isDone());

    // Only after "started" is set through a Completer on worker.i does the next run complete outer
    // with that value.
    new Completer(worker.i).set("started");
    new TaskRunnable(workerFuture, worker, called, completer).run();
    assertEquals("started", outer.delegate.get());
    // called is now true, marking that the value has been passed on.
    assertTrue(called.get());

    new TaskRunnable(workerFuture, worker, called, completer).run();
    // The fourth run finds called already true, so set ran once across all four runs.
    assertEquals(1, calls[0]);
  }

  /** A client whose remote store uses the given network state and records calls on its channel. */
  private static FirestoreClient client(boolean networkEnabled, GrpcCallProvider callProvider) {
    // Channel, datastore and the client built on them share this one queue on DIRECT, so calls
    // through the store complete synchronously.
    AsyncQueue queue = new AsyncQueue(DIRECT);
    FirestoreChannel channel = new FirestoreChannel(queue, callProvider);
    Datastore datastore = new Datastore(new RemoteSerializer("projects/p/databases/(default)"), queue, channel);
    // networkEnabled decides whether requests reach the channel; the offline test passes false and
    // gets UNAVAILABLE.
    return new FirestoreClient(new RemoteStore(networkEnabled, datastore));
  }

  /** An aggregation as the request should carry it: a count, or a sum or avg over the path, under its alias. */
  private static Aggregation aggregation(String alias, String operator, String path) {
    Aggregation.Builder builder = Aggregation.newBuilder();
    // A null operator stands for a count; any operator other than "sum" builds an avg over the
    // path.
    if (operator == null) {
      builder.setCount(Aggregation.Count.getDefaultInstance());
    } else {
      StructuredQuery.FieldReference.Builder field = StructuredQuery.FieldReference.newBuilder();
      field.setFieldPath(path);
      StructuredQuery.FieldReference reference = (StructuredQuery.FieldReference) field.build();
      if (operator.equals("sum")) {
        Aggregation.Sum.Builder sum = Aggregation.Sum.newBuilder();
        sum.setField(reference);
        builder.setSum((Aggregation.Sum) sum.build());
      } else {
        Aggregation.Avg.Builder avg = Aggregation.Avg.newBuilder();
        avg.setField(reference);
        builder.setAvg((Aggregation.Avg) avg.build());
      }
    }
    // The alias is set after the one aggregation kind is chosen, so each expected aggregation
    // carries both.
    builder.setAlias(alias);
    return (Aggregation) builder.build();
  }

  private static GrpcCallProvider callProvider() {
    // The channel task already holds its result, so calls made through the provider find a channel
    // at once.
    Task channelTask = new Task();
    channelTask.setResult("channel");
    // The provider records each request and method it sees in requests and methods, which the
    // tests read back.
    return new GrpcCallProvider(channelTask, new AsyncQueue(DIRECT));
  }

  @Test
  public void index9SendsTheAggregationRequestOnTheCachedMethod() throws Exception {
    GrpcCallProvider provider = callProvider();
    AggregateFieldList fields = new AggregateFieldList();
    fields.add(new AggregateField.CountAggregateField());
    fields.add(new AggregateField.SumAggregateField("price"));
    // The same sum is added twice, but the expected request holds it once, so duplicate
    // aggregations collapse to one.
    fields.add(new AggregateField.SumAggregateField("price"));
    fields.add(new AggregateField.AverageAggregateField("rating"));
    // "rooms/r1/items" becomes parent "…/documents/rooms/r1" and collection id "items", as the
    // expected request shows.
    Query query = new Query("rooms/r1/items");

    // Two runs with fresh clients share one provider, so both requests and both methods land in
    // its lists.
    run(client(true, provider), query, fields, new TaskCompletionSource(), 9);
    run(client(true, provider), query, fields, new TaskCompletionSource(), 9);

    assertEquals(2, provider.requests.size());
    RunAggregationQueryRequest request = (RunAggregationQueryRequest) provider.requests.get(0);
    StructuredQuery.CollectionSelector from = (StructuredQuery.CollectionSelector)
        StructuredQuery.CollectionSelector.newBuilder().setCollectionId("items").build();
    StructuredAggregationQuery.Builder aggregationQuery = StructuredAggregationQuery.newBuilder();
    aggregationQuery.setStructuredQuery((StructuredQuery) StructuredQuery.newBuilder().addFrom(from).build());
    // Aliases are numbered from 1 in order of first appearance after the duplicate is dropped:
    // count, sum of price, then avg of rating.
    aggregationQuery.addAllAggregations(List.of(aggregation("aggregate_1", null, null), aggregation("aggregate_2", "sum", "price"),
        aggregation("aggregate_3", "avg", "rating")));
    RunAggregationQueryBuilder expected = RunAggregationQueryRequest.newBuilder();
    expected.setParent("projects/p/databases/(default)/documents/rooms/r1");
    expected.setStructuredAggregationQuery((StructuredAggregationQuery) aggregationQuery.build());
    assertEquals(expected.build(), request);

    // assertSame shows both calls use the one cached descriptor object rather than a new one each
    // time.
    assertSame(FirestoreGrpc.getRunAggregationQueryMethod, provider.methods.get(0));
    assertSame(FirestoreGrpc.getRunAggregationQueryMethod, provider.methods.get(1));
    MethodDescriptor<RunAggregationQueryRequest, ?> method =
        FirestoreGrpc.getRunAggregationQueryMethod;
    assertEquals("google.firestore.v1.Firestore/RunAggregationQuery", method.getFullMethodName());
    // Server streaming: one request, with a stream of responses coming back.
    assertEquals(MethodDescriptor.MethodType.SERVER_STREAMING, method.getType());
    // streamRequest then parseRequest passes the request through the descriptor's marshaller and
    // back unchanged.
    assertEquals(request, method.parseRequest(method.streamRequest(request)));
  }

  @Test
  public void index9RefusesAnUnsupportedAggregation() {
    GrpcCallProvider provider = callProvider();
    AggregateFieldList fields = new AggregateFieldList();
    // An anonymous field with operator "max" is a kind the request builder does not handle.
    fields.add(new AggregateField("max", "price") {});
    TaskCompletionSource completion = new TaskCompletionSource();

    RuntimeException error = assertThrows(RuntimeException.class,
        () -> run(client(true, provider), new Query("items"), fields, completion, 9));
    // The refusal is thrown out of run itself, before any request is sent, and completion is left
    // unfinished.
    assertEquals("Unsupported aggregation", error.getMessage());
    assertTrue(provider.requests.isEmpty());
    assertFalse(completion.getTask().isComplete());
  }

  @Test
  public void index9FailsUnavailableWithTheNetworkOff() {
    GrpcCallProvider provider = callProvider();
    AggregateFieldList fields = new AggregateFieldList();
    fields.add(new AggregateField.CountAggregateField());
    TaskCompletionSource completion = new TaskCompletionSource();

    run(client(false, provider), new Query("items"), fields, completion, 9);
    // Idling the main looper runs anything posted there before the task's exception is read.
    shadowOf(Looper.getMainLooper()).idle();

    FirebaseFirestoreException failure = (FirebaseFirestoreException) completion.getTask().getException();
    assertEquals("Failed to get result from server.", failure.getMessage());
    // The code field carries UNAVAILABLE, matching a store whose network is off.
    assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, failure.code);
    // With the network off, nothing reaches the provider.
    assertTrue(provider.requests.isEmpty());
  }

  @Test
  public void index13CancelsTheGenerationThenReschedulesEligibleWork() {
    List<String> events = new ArrayList<>();
    Scheduler scheduler = new Scheduler() {
      @Override
      public void cancel(String workSpecId) {
        events.add("cancel " + workSpecId);
      }

      @Override
      public void schedule(List<String> workSpecIds) {
        events.add("schedule " + workSpecIds);
      }
    };
    WorkDatabase database = new WorkDatabase();
    // w1 and w2 are inserted under "a" and enqueued; w3 is under "b" and running.
    database.insert("a", new WorkSpec("w1", WorkInfo.State.ENQUEUED, 0L));
    database.insert("a", new WorkSpec("w2", WorkInfo.State.ENQUEUED, 0L));
    database.insert("b", new WorkSpec("w3", WorkInfo.State.RUNNING, 0L));

    // The same scheduler is passed twice, so each scheduler step shows up twice in events.
    run(List.of(scheduler, scheduler), new WorkGenerationalId("w1"), new y1.Configuration(), database, 13);

    // All cancels come before any schedule, and only w1 and w2, the enqueued specs under "a", are
    // rescheduled; w3 is left out.
    assertEquals(List.of("cancel w1", "cancel w1", "schedule [w1, w2]", "schedule [w1, w2]"), events);
  }

  /** Records which capture callback ran. */
  private static final class Callback extends CameraCaptureSession.CaptureCallback {
    /**
     * Records calls in order, so the test sees which callback each index reached.
     */
    final List<String> calls = new ArrayList<>();

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
      calls.add("completed");
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult result) {
      calls.add("progressed");
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
      calls.add("failed");
    }
  }

  @Test
  public void otherIndicesHandTheirSlotsToTheMemberTheyName() {
    // 2: crash-report outbox observer
    EnvelopeFileObserverIntegration integration = new EnvelopeFileObserverIntegration();
    NoOpScopes scopes = NoOpScopes.getInstance();
    // Index 2 stores the path and the scopes on the integration.
    run(integration, scopes, new SentryOptions(), "/data/outbox", 2);
    assertEquals("/data/outbox", integration.observedPath);
    assertSame(scopes, integration.scopes);

    // 3: first draw: the window gets its own callback back
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Window window = activity.getWindow();
    Window.Callback original = window.getCallback();
    // Clearing the callback first means the assertion can pass only if index 3 puts the original
    // back.
    window.setCallback(null);
    run(window, original, (Runnable) () -> {}, new BuildInfoProvider(), 3);
    assertSame(original, window.getCallback());

    // 4: screenshot drawn, latch released
    CountDownLatch latch = new CountDownLatch(1);
    // A 4 by 4 ARGB bitmap gives the view a canvas to draw on.
    Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    run(new View(activity), canvas, NoOpLogger.getInstance(), latch, 4);
    // A count of zero shows index 4 counted the latch down after drawing.
    assertEquals(0, latch.getCount());

    // 5, 6: Firebase plugin calls complete their sources
    FlutterFirebaseAnalyticsPlugin analytics = new FlutterFirebaseAnalyticsPlugin();
    TaskCompletionSource analyticsDone = new TaskCompletionSource();
    run(analytics, "tier", "gold", analyticsDone, 5);
    assertEquals("gold", analytics.userProperties.get("tier"));
    // Index 5 stores the user property, then completes its source with null.
    assertNull(analyticsDone.getTask().getResult());
    FlutterFirebaseCorePlugin core = new FlutterFirebaseCorePlugin();
    GeneratedAndroidFirebaseCore.CoreFirebaseOptions options =
        new GeneratedAndroidFirebaseCore.CoreFirebaseOptions("key", "app", "p");
    TaskCompletionSource coreDone = new TaskCompletionSource();
    run(core, options, "secondary", coreDone, 6);
    assertSame(options, core.apps.get("secondary"));
    // Index 6 stores the options under the app name and completes with that same options object.
    assertSame(options, coreDone.getTask().getResult());

    // 7, 8: Firestore plugin calls answer the Dart side (no server: offline errors)
    List<Throwable> errors = new ArrayList<>();
    GeneratedAndroidFirebaseFirestore.Result<Object> reply = new GeneratedAndroidFirebaseFirestore.Result<Object>() {
      @Override
      public void success(Object result) {}

      @Override
      public void error(Throwable error) {
        errors.add(error);
      }
    };
    // No server is reachable, so both calls answer through error, and index 7's message names the
    // document path.
    run(new GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp("[DEFAULT]"), "users/u1", reply,
        new GeneratedAndroidFirebaseFirestore.PigeonGetOptions(), 7);
    run(new AggregateQuery("users", new AggregateFieldList()), GeneratedAndroidFirebaseFirestore.AggregateSource.SERVER, List.of(), reply, 8);
    assertEquals(2, errors.size());
    assertTrue(errors.get(0).getMessage().contains("users/u1"));

    // 10-12: capture callbacks
    Callback callback = new Callback();
    CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper =
        new CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper(callback);
    // The other slots may be null here; 10, 11 and 12 reach completed, progressed and failed in
    // that order.
    run(wrapper, null, null, null, 10);
    run(wrapper, null, null, null, 11);
    run(wrapper, null, null, null, 12);
    assertEquals(List.of("completed", "progressed", "failed"), callback.calls);

    // 14 and up: web view client events
    WebViewClientProxyApi.WebViewClientImpl client = new WebViewClientProxyApi.WebViewClientImpl();
    WebView view = new WebView(activity);
    Message dontResend = Message.obtain();
    Message resend = Message.obtain();
    SslError sslError = new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://example.org");
    // For index 14, the two messages in slots 3 and 4 come back in that order in the report.
    run(client, view, dontResend, resend, 14);
    // Index 15 keeps the SslError from slot 4 in its report.
    run(client, view, null, sslError, 15);
    run(client, view, null, null, 16);
    run(client, view, null, null, 17);
    // Index 40 reports the same event as 17.
    run(client, view, null, null, 40);
    // Five runs give five reports, each an array whose first element names the event.
    assertEquals(5, client.reported.size());
    assertEquals(List.of("onFormResubmission", view, dontResend, resend), List.of(client.reported.get(0)));
    assertSame(sslError, client.reported.get(1)[3]);
    assertEquals("onReceivedSslError", client.reported.get(1)[0]);
    assertEquals("onReceivedRequestError", client.reported.get(2)[0]);
    assertEquals("onReceivedHttpError", client.reported.get(3)[0]);
    assertEquals("onReceivedHttpError", client.reported.get(4)[0]);
  }
}
