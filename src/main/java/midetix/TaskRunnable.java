/*
 * One Runnable type carries many unrelated deferred tasks. A constructor stores an index and four
 * untyped slots, and run switches on the index, casts the slots back to the types that case needs
 * and calls its target. Most cases forward to a static helper, but case 1 completes a work future,
 * case 9 builds and sends a Firestore aggregation query, cases 10 to 12 relay camera capture
 * callbacks and case 13 reschedules work. The casts hold only if whoever built the object filled
 * the slots to match the index. A mismatch surfaces as ClassCastException when run executes, not
 * at construction.
 */
package midetix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import com.google.common.util.concurrent.ListenableFuture;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture;

import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.firebase.firestore.AggregateField;
import com.google.firebase.firestore.AggregateFieldList;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.ResultForwarder;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.FirestoreChannel;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.remote.RemoteContinuation;
import com.google.firebase.firestore.remote.RemoteSerializer;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.remote.StreamingCallStarter;
import com.google.firestore.v1.RunAggregationQueryRequest;
import com.google.firestore.v1.RunAggregationQueryResponse;
import com.google.firestore.v1.StructuredAggregationQuery;
import com.google.firestore.v1.StructuredQuery;
import com.google.firestore.v1.Target;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import kotlin.jvm.internal.Ref;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import firestore.proto.FirestoreGrpc;
import firestore.proto.RunAggregationQueryBuilder;

import xyz.velvira.galaxy.device.UnusedAppRestrictionsFutureReader;

public final class TaskRunnable implements Runnable {
   /**
    * Chooses the case in run. Cases run from 0 to 16, and any other value, negative ones included,
    * falls to the default WebView error-response case.
    */
   public final int index;
   /**
    * What each slot holds depends on index, as the casts in run show. Nothing checks the types
    * before run.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * The index is the last parameter, after the four slots, which are stored exactly as given.
    */
   public TaskRunnable(Object first, Object second, Object third, Object fourth, int index) {
      this.index = index;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixed to case 1. The parameters are declared in first, third, second, fourth order, so the
    * worker lands in third and the flag in second, matching the casts in case 1.
    */
   public TaskRunnable(ListenableFuture first, BackgroundWorker third, AtomicBoolean second, Completer fourth) {
      this.index = 1;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      switch(this.index) {
      case 0:
         // Slot layout: future, flag, Ref.ObjectRef, then the Function1 callback.
         UnusedAppRestrictionsFutureReader.readResult((ListenableFuture)this.first, (AtomicBoolean)this.second, (Ref.ObjectRef)this.third, (Function1)this.fourth);
         return;
      // Completes the callback with the value of the worker's start future, but only once both the
      // future in the first slot and that start future are done.
      case 1: {
         Future future = (ListenableFuture)this.first;
         BackgroundWorker worker = (BackgroundWorker)this.third;
         AtomicBoolean isCallbackCalled = (AtomicBoolean)this.second;
         Completer callback = (Completer)this.fourth;
         // This field is read as a SafeFuture. Its delegate is checked for completion below and
         // later read for the value handed to the callback.
         SafeFuture startWorkFuture = worker.i;
         // Both futures must be done first. If either is unfinished the flag stays false and a
         // later run can still complete. compareAndSet then lets only the first run that finds
         // both done go on, so the callback is set at most once even when several runs race.
         if (future.isDone() && startWorkFuture.delegate.isDone() && isCallbackCalled.compareAndSet(false, true)) {
            // A cancelled future is set to null so it is skipped below, and get is only called on
            // a finished future that was not cancelled.
            if (future.isCancelled()) {
               future = null;
            }

            if (future != null) {
               try {
                  // The value is discarded, and the call only brings a failure to light. The
                  // future is already done, so get does not block.
                  future.get();
               } catch (Exception ex) {
                  // a failed worker future still lets the start result through
                  worker.getApplicationContext();
               }
            }

            // The start future was checked as done above, so get returns without waiting. Its
            // value becomes the callback's result regardless of how the other future ended.
            callback.set(startWorkFuture.delegate.get());
            return;
         }

         // A run that finds either future unfinished, or the flag already set, does nothing.
         return;
      }
      // Cases 2 to 8 cast the four slots to one static helper's parameter types and pass them in
      // slot order; the helper alone decides what happens.
      case 2:
         EnvelopeFileObserverIntegration.d((EnvelopeFileObserverIntegration)this.first, (IScopes)this.second, (SentryOptions)this.third, (String)this.fourth);
         return;
      case 3:
         FirstDrawDoneListener.b((Window)this.first, (Window.Callback)this.second, (Runnable)this.third, (BuildInfoProvider)this.fourth);
         return;
      case 4:
         ScreenshotUtils.a((View)this.first, (Canvas)this.second, (ILogger)this.third, (CountDownLatch)this.fourth);
         return;
      case 5:
         FlutterFirebaseAnalyticsPlugin.r((FlutterFirebaseAnalyticsPlugin)this.first, (String)this.second, (String)this.third, (TaskCompletionSource)this.fourth);
         return;
      case 6:
         FlutterFirebaseCorePlugin.k((FlutterFirebaseCorePlugin)this.first, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions)this.second, (String)this.third, (TaskCompletionSource)this.fourth);
         return;
      case 7:
         FlutterFirebaseFirestorePlugin.Q((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp)this.first, (String)this.second, (GeneratedAndroidFirebaseFirestore.Result)this.third, (GeneratedAndroidFirebaseFirestore.PigeonGetOptions)this.fourth);
         return;
      case 8:
         FlutterFirebaseFirestorePlugin.M((AggregateQuery)this.first, (GeneratedAndroidFirebaseFirestore.AggregateSource)this.second, (List)this.third, (GeneratedAndroidFirebaseFirestore.Result)this.fourth);
         return;
      // Sends an aggregation query for the client, query and aggregate fields in the first three
      // slots. Its outcome is forwarded to the TaskCompletionSource in the fourth slot.
      case 9: {
         FirestoreClient client = (FirestoreClient)this.first;
         Query query = (Query)this.second;
         AggregateFieldList aggregateFields = (AggregateFieldList)this.third;
         TaskCompletionSource completionSource = (TaskCompletionSource)this.fourth;
         // The client's sync engine leads to the remote store, whose network flag decides which
         // branch runs.
         RemoteStore remoteStore = client.syncEngine.remoteStore;
         Task resultTask;
         // When networkEnabled is false, no request is built and the task fails with UNAVAILABLE
         // instead.
         if (remoteStore.networkEnabled) {
            Datastore datastore = remoteStore.datastore;
            RemoteSerializer serializer = datastore.serializer;
            com.google.firebase.firestore.core.Target cachedTarget;
            // query.memoizedAggregateTarget is computed at most once, under the query's own lock, and
            // then reused.
            synchronized(query) {
               if (query.memoizedAggregateTarget == null) {
                  // The target is built from the query's explicit sort order.
                  query.memoizedAggregateTarget = query.toTarget(query.explicitSortOrder);
               }

               cachedTarget = query.memoizedAggregateTarget;
            }

            // Encoding gives both the structured query, which becomes the base of the aggregation,
            // and the parent, which goes into the request.
            Target.QueryTarget queryTarget = serializer.encodeQueryTarget(cachedTarget);
            HashMap aliasMap = new HashMap();
            StructuredAggregationQuery.Builder aggregationQueryBuilder = StructuredAggregationQuery.newBuilder();
            aggregationQueryBuilder.setStructuredQuery(queryTarget.getStructuredQuery());
            ArrayList aggregations = new ArrayList();
            HashSet seenAliases = new HashSet();
            // Alias numbering starts at 1, so the first distinct alias is sent as aggregate_1.
            int index = 1;

            for (AggregateField aggregateField : aggregateFields) {
               String clientAlias = aggregateField.alias;
               // A repeated alias is skipped and uses no alias number. For example, aliases [a, b, a]
               // give aggregate_1 for a and aggregate_2 for b.
               if (!seenAliases.contains(clientAlias)) {
                  seenAliases.add(clientAlias);
                  int aliasIndex = index;
                  ++index;
                  String serverAlias = "aggregate_" + aliasIndex;
                  // aliasMap maps each server alias back to the field's alias and is passed to the
                  // continuation on the result task.
                  aliasMap.put(serverAlias, clientAlias);
                  StructuredAggregationQuery.Aggregation.Builder aggregationBuilder = StructuredAggregationQuery.Aggregation.newBuilder();
                  StructuredQuery.FieldReference.Builder fieldBuilder = StructuredQuery.FieldReference.newBuilder();
                  // The field reference is built for every aggregation, including count, which
                  // never attaches it.
                  fieldBuilder.setFieldPath(aggregateField.getFieldPath());
                  StructuredQuery.FieldReference fieldRef = (StructuredQuery.FieldReference)fieldBuilder.build();
                  // Count, sum and average are the only kinds handled. Any other subclass throws
                  // RuntimeException out of run, so no request is sent and no listener is ever
                  // attached to completionSource.
                  if (aggregateField instanceof AggregateField.CountAggregateField) {
                     aggregationBuilder.setCount(StructuredAggregationQuery.Aggregation.Count.getDefaultInstance());
                  } else if (aggregateField instanceof AggregateField.SumAggregateField) {
                     StructuredAggregationQuery.Aggregation.Sum.Builder sumBuilder = StructuredAggregationQuery.Aggregation.Sum.newBuilder();
                     sumBuilder.setField(fieldRef);
                     aggregationBuilder.setSum((StructuredAggregationQuery.Aggregation.Sum)sumBuilder.build());
                  } else {
                     if (!(aggregateField instanceof AggregateField.AverageAggregateField)) {
                        throw new RuntimeException("Unsupported aggregation");
                     }

                     StructuredAggregationQuery.Aggregation.Avg.Builder avgBuilder = StructuredAggregationQuery.Aggregation.Avg.newBuilder();
                     avgBuilder.setField(fieldRef);
                     aggregationBuilder.setAvg((StructuredAggregationQuery.Aggregation.Avg)avgBuilder.build());
                  }

                  // Every aggregation carries its server alias, so server results can be matched
                  // through aliasMap.
                  aggregationBuilder.setAlias(serverAlias);
                  aggregations.add((StructuredAggregationQuery.Aggregation)aggregationBuilder.build());
               }
            }

            // Repeated aliases were skipped above, so the list holds exactly one aggregation per
            // distinct alias, in first-seen order.
            aggregationQueryBuilder.addAllAggregations(aggregations);
            StructuredAggregationQuery aggregationQuery = (StructuredAggregationQuery)aggregationQueryBuilder.build();
            RunAggregationQueryBuilder requestBuilder = RunAggregationQueryRequest.newBuilder();
            requestBuilder.setParent(queryTarget.getParent());
            requestBuilder.setStructuredAggregationQuery(aggregationQuery);
            FirestoreChannel channel = datastore.channel;
            // The method descriptor is created lazily with double-checked locking. The static
            // field is read first, then read again under the FirestoreGrpc class lock, so at most
            // one thread builds it and every later caller reuses the stored one.
            MethodDescriptor<RunAggregationQueryRequest, RunAggregationQueryResponse> getRunAggregationQueryMethod = FirestoreGrpc.getRunAggregationQueryMethod;
            if (getRunAggregationQueryMethod == null) {
               synchronized(FirestoreGrpc.class) {
                  getRunAggregationQueryMethod = FirestoreGrpc.getRunAggregationQueryMethod;
                  if (getRunAggregationQueryMethod == null) {
                     MethodDescriptor.Builder<RunAggregationQueryRequest, RunAggregationQueryResponse> methodBuilder = MethodDescriptor.newBuilder();
                     // The call is server streaming, and the request and response are marshalled
                     // through their protobuf-lite default instances.
                     methodBuilder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
                     methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "RunAggregationQuery"));
                     methodBuilder.setSampledToLocalTracing(true);
                     RunAggregationQueryRequest defaultRequest = RunAggregationQueryRequest.getDefaultInstance();
                     methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                     RunAggregationQueryResponse defaultResponse = RunAggregationQueryResponse.getDefaultInstance();
                     methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                     getRunAggregationQueryMethod = methodBuilder.build();
                     // The field is assigned only after build returns, so a reader outside the
                     // lock sees either null or a complete descriptor.
                     FirestoreGrpc.getRunAggregationQueryMethod = getRunAggregationQueryMethod;
                  }
               }
            }

            RunAggregationQueryRequest aggregationRequest = (RunAggregationQueryRequest)requestBuilder.build();
            // streamSource is the task the streaming call completes, and the continuation below
            // waits on it.
            TaskCompletionSource streamSource = new TaskCompletionSource();
            // After the provider's channel task completes, a continuation built from the provider
            // and the method descriptor runs on the provider's async queue executor. A
            // StreamingCallStarter holding the channel, streamSource and the request then listens
            // on the channel's async queue executor.
            GrpcCallProvider callProvider = channel.callProvider;
            ((Task)callProvider.channelTask).continueWithTask(callProvider.asyncQueue.executor, new RemoteContinuation(1, callProvider, getRunAggregationQueryMethod)).addOnCompleteListener(channel.asyncQueue.executor, new StreamingCallStarter(channel, streamSource, aggregationRequest, 2));
            // The channel completes streamSource, and aliasMap goes to the continuation that runs
            // on datastore.workerQueue.executor.
            resultTask = streamSource.getTask().continueWith(datastore.workerQueue.executor, new RemoteContinuation(0, datastore, aliasMap));
         } else {
            // The failed task goes through the same listeners below, so online and offline
            // outcomes reach completionSource the same way.
            resultTask = Tasks.forException(new FirebaseFirestoreException("Failed to get result from server.", FirebaseFirestoreException.Code.UNAVAILABLE));
         }

         // Two separate ResultForwarder listeners are attached, and both wrap the same completionSource.
         ResultForwarder resultListener = new ResultForwarder(completionSource);
         // Success is delivered on the main thread. The failure listener on the next line is added
         // without an executor, so the Tasks library's default one applies.
         resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);
         resultTask.addOnFailureListener(new ResultForwarder(completionSource));
         return;
      }
      case 10: {
         // Cases 10 to 12 forward to the CaptureCallback held in wrapper.mWrappedCallback. Each case
         // casts fourth to its own result type.
         CaptureCallbackExecutorWrapper wrapper = (CaptureCallbackExecutorWrapper)this.first;
         CameraCaptureSession session = (CameraCaptureSession)this.second;
         CaptureRequest request = (CaptureRequest)this.third;
         TotalCaptureResult result = (TotalCaptureResult)this.fourth;
         wrapper.mWrappedCallback.onCaptureCompleted(session, request, result);
         return;
      }
      case 11: {
         CaptureCallbackExecutorWrapper wrapper = (CaptureCallbackExecutorWrapper)this.first;
         CameraCaptureSession session = (CameraCaptureSession)this.second;
         CaptureRequest request = (CaptureRequest)this.third;
         CaptureResult result = (CaptureResult)this.fourth;
         wrapper.mWrappedCallback.onCaptureProgressed(session, request, result);
         return;
      }
      case 12: {
         CaptureCallbackExecutorWrapper wrapper = (CaptureCallbackExecutorWrapper)this.first;
         CameraCaptureSession session = (CameraCaptureSession)this.second;
         CaptureRequest request = (CaptureRequest)this.third;
         CaptureFailure result = (CaptureFailure)this.fourth;
         wrapper.mWrappedCallback.onCaptureFailed(session, request, result);
         return;
      }
      // Restarts one work item: the scheduler list, the generational id, the configuration and the
      // work database come from the four slots in that order.
      case 13: {
         List schedulers = (List)this.first;
         WorkGenerationalId generationalId = (WorkGenerationalId)this.second;
         y1.Configuration configuration = (y1.Configuration)this.third;
         WorkDatabase workDatabase = (WorkDatabase)this.fourth;

         // Every scheduler cancels the work spec before the whole list is passed to Schedulers.schedule.
         for (Scheduler scheduler : (List<Scheduler>)schedulers) {
            // Only the spec id is passed, so the generation held in generationalId plays no part
            // in cancelling.
            scheduler.cancel(generationalId.workSpecId);
         }

         // Scheduling starts only after the loop has sent cancel to every scheduler in the list.
         Schedulers.schedule(configuration, workDatabase, schedulers);
         return;
      }
      // Cases 14 to 16 and default cast the first slot to the WebView client and the second to the
      // WebView. They then pass all four slots to one static helper of the client class and differ
      // only in what the third and fourth slots hold and which helper runs.
      case 14: {
         WebViewClientProxyApi.WebViewClientImpl client = (WebViewClientProxyApi.WebViewClientImpl)this.first;
         WebView webView = (WebView)this.second;
         Message message = (Message)this.third;
         Message returnMsg = (Message)this.fourth;
         WebViewClientProxyApi.WebViewClientImpl.b(client, webView, message, returnMsg);
         return;
      }
      case 15: {
         WebViewClientProxyApi.WebViewClientImpl client = (WebViewClientProxyApi.WebViewClientImpl)this.first;
         WebView view = (WebView)this.second;
         SslErrorHandler handler = (SslErrorHandler)this.third;
         SslError error = (SslError)this.fourth;
         WebViewClientProxyApi.WebViewClientImpl.n(client, view, handler, error);
         return;
      }
      case 16: {
         WebViewClientProxyApi.WebViewClientImpl client = (WebViewClientProxyApi.WebViewClientImpl)this.first;
         WebView view = (WebView)this.second;
         WebResourceRequest request = (WebResourceRequest)this.third;
         WebResourceError error = (WebResourceError)this.fourth;
         WebViewClientProxyApi.WebViewClientImpl.i(client, view, request, error);
         return;
      }
      // Any index above 16 or below 0 lands here, so slots built for another case fail on these
      // casts.
      default: {
         WebViewClientProxyApi.WebViewClientImpl client = (WebViewClientProxyApi.WebViewClientImpl)this.first;
         WebView view = (WebView)this.second;
         WebResourceRequest request = (WebResourceRequest)this.third;
         WebResourceResponse errorResponse = (WebResourceResponse)this.fourth;
         WebViewClientProxyApi.WebViewClientImpl.k(client, view, request, errorResponse);
         return;
      }
      }
   }
}
