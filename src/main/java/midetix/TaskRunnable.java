package midetix;

import A4.F_2;
import A4.J_2;
import A4.n_2;
import A4.p_2;
import A4.s_2;
import A4.y_2;

import C3.j_2;

import D6.e0_2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;

import O1.h0_2;

import a0.i_2;
import a0.l_2;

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

import androidx.work.impl.WorkDatabase;

import com.google.firestore.v1.RunAggregationQueryRequest;
import com.google.firestore.v1.RunAggregationQueryResponse;
import com.google.firestore.v1.StructuredAggregationQuery;
import com.google.firestore.v1.StructuredQuery;
import com.google.firestore.v1.Target;
import com.google.firestore.v1.k;
import com.google.firestore.v1.m_2;
import com.google.firestore.v1.v_2;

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

import o.C0_2;

import r4.K_2;
import r4.d0_2;
import r4.d_2;
import r4.f_2;

import u4.E_2;
import u4.M_2;
import u4.u_2;

import xyz.velvira.galaxy.device.UnusedAppRestrictionsFutureReader;

/**
 * One Runnable shared by many call sites. The index picks the case, and each case casts the four
 * Object slots to its own types, so constructor arguments must be in the order that case expects.
 */
public final class TaskRunnable implements Runnable {
   public final int index;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public TaskRunnable(Object first, Object second, Object third, Object fourth, int index) {
      this.index = index;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * This constructor fixes index 1, and its parameter order differs from the slot names: the
    * worker goes into third and the flag into second.
    */
   public TaskRunnable(ListenableFuture first, BackgroundWorker third, AtomicBoolean second, i_2 fourth) {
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
      case 1: {
         Future result = (ListenableFuture)this.first;
         BackgroundWorker bk = (BackgroundWorker)this.third;
         AtomicBoolean isCallbackCalled = (AtomicBoolean)this.second;
         i_2 callback = (i_2)this.fourth;
         l_2 startWorkRunnable = bk.i;
         // Continues only when both futures are done. compareAndSet lets one caller through per
         // flag, so the callback runs at most once.
         if (result.isDone() && startWorkRunnable.b.isDone() && isCallbackCalled.compareAndSet(false, true)) {
            // A cancelled future is dropped, so get() is never called on it.
            if (result.isCancelled()) {
               result = null;
            }

            if (result != null) {
               try {
                  // get() is called only to surface a failure; its value is discarded.
                  result.get();
               } catch (Exception ex) {
                  // a failed worker future still lets the start result through
                  bk.getApplicationContext();
               }
            }

            // The callback receives the start-work future's value, not the worker future's.
            callback.b(startWorkRunnable.b.get());
            return;
         }

         // Reached when either future is still pending or the flag was already set.
         return;
      }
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
         FlutterFirebaseAnalyticsPlugin.r((FlutterFirebaseAnalyticsPlugin)this.first, (String)this.second, (String)this.third, (j_2)this.fourth);
         return;
      case 6:
         FlutterFirebaseCorePlugin.k((FlutterFirebaseCorePlugin)this.first, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions)this.second, (String)this.third, (j_2)this.fourth);
         return;
      case 7:
         FlutterFirebaseFirestorePlugin.Q((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp)this.first, (String)this.second, (GeneratedAndroidFirebaseFirestore.Result)this.third, (GeneratedAndroidFirebaseFirestore.PigeonGetOptions)this.fourth);
         return;
      case 8:
         FlutterFirebaseFirestorePlugin.M((f_2)this.first, (GeneratedAndroidFirebaseFirestore.AggregateSource)this.second, (List)this.third, (GeneratedAndroidFirebaseFirestore.Result)this.fourth);
         return;
      case 9: {
         u_2 queryCache = (u_2)this.first;
         E_2 newTarget = (E_2)this.second;
         ArrayList aggregateQueries = (d0_2)this.third;
         j_2 completionSource = (j_2)this.fourth;
         J_2 clientState = queryCache.i.b;
         C3.i_2 resultTask;
         // When h is false, no request is built and the task fails with UNAVAILABLE instead.
         if (clientState.h) {
            p_2 remoteStore = clientState.d;
            F_2 serializer = remoteStore.a;
            M_2 cachedTarget;
            // newTarget.d is computed at most once, under the target's own lock, and then reused.
            synchronized(newTarget) {
               if (newTarget.d == null) {
                  newTarget.d = newTarget.j(newTarget.a);
               }

               cachedTarget = newTarget.d;
            }

            Target.QueryTarget queryTarget = serializer.j(cachedTarget);
            HashMap aliasMap = new HashMap();
            m_2 aggregations = StructuredAggregationQuery.newBuilder();
            aggregations.c(queryTarget.getStructuredQuery());
            ArrayList aggregateFields = new ArrayList();
            HashSet seenPropertyPaths = new HashSet();
            // Aliases start at 1 for each request.
            int index = 1;

            for (d_2 aggregateQuery : (ArrayList<d_2>)aggregateQueries) {
               String propertyPath = aggregateQuery.c;
               // A repeated path is skipped and uses no alias number. For example, paths [a, b, a]
               // give aggregate_1 for a and aggregate_2 for b.
               if (!seenPropertyPaths.contains(propertyPath)) {
                  seenPropertyPaths.add(propertyPath);
                  int aliasIndex = index;
                  ++index;
                  String alias = "aggregate_" + aliasIndex;
                  // aliasMap maps each alias back to its path and is passed to the continuation on
                  // the result task.
                  aliasMap.put(alias, propertyPath);
                  com.google.firestore.v1.h_2 aggregateField = StructuredAggregationQuery.Aggregation.newBuilder();
                  v_2 fieldBuilder = StructuredQuery.FieldReference.newBuilder();
                  fieldBuilder.b(aggregateQuery.a());
                  StructuredQuery.FieldReference fieldRef = (StructuredQuery.FieldReference)fieldBuilder.build();
                  // Count takes no field; Sum and Avg wrap fieldRef.
                  if (aggregateQuery instanceof r4.b_2) {
                     aggregateField.d(StructuredAggregationQuery.Aggregation.Count.getDefaultInstance());
                  } else if (aggregateQuery instanceof r4.c_2) {
                     k sumBuilder = StructuredAggregationQuery.Aggregation.Sum.newBuilder();
                     sumBuilder.b(fieldRef);
                     aggregateField.e((StructuredAggregationQuery.Aggregation.Sum)sumBuilder.build());
                  } else {
                     // Any other subtype throws out of run() before a request is sent, and
                     // completionSource is never completed.
                     if (!(aggregateQuery instanceof r4.a_2)) {
                        throw new RuntimeException("Unsupported aggregation");
                     }

                     com.google.firestore.v1.g_2 avgBuilder = StructuredAggregationQuery.Aggregation.Avg.newBuilder();
                     avgBuilder.b(fieldRef);
                     aggregateField.c((StructuredAggregationQuery.Aggregation.Avg)avgBuilder.build());
                  }

                  // Every aggregation carries its alias, so server results can be matched through
                  // aliasMap.
                  aggregateField.b(alias);
                  aggregateFields.add((StructuredAggregationQuery.Aggregation)aggregateField.build());
               }
            }

            aggregations.b(aggregateFields);
            StructuredAggregationQuery queryBuilder = (StructuredAggregationQuery)aggregations.build();
            RunAggregationQueryBuilder requestBuilder = RunAggregationQueryRequest.newBuilder();
            requestBuilder.setParent(queryTarget.getParent());
            requestBuilder.setStructuredAggregationQuery(queryBuilder);
            y_2 stream = remoteStore.c;
            e0_2 getRunAggregationQueryMethod = FirestoreGrpc.getRunAggregationQueryMethod;
            // Double-checked lazy init of the shared method. It is read outside the lock and read
            // again inside, so it is built only once.
            if (getRunAggregationQueryMethod == null) {
               synchronized(FirestoreGrpc.class) {
                  getRunAggregationQueryMethod = FirestoreGrpc.getRunAggregationQueryMethod;
                  if (getRunAggregationQueryMethod == null) {
                     B5.j_2 methodBuilder = e0_2.c();
                     // Server-streaming RunAggregationQuery on google.firestore.v1.Firestore. The
                     // default request and response instances serve as marshaller prototypes.
                     methodBuilder.d = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING;
                     methodBuilder.e = e0_2.b("google.firestore.v1.Firestore", "RunAggregationQuery");
                     methodBuilder.a = true;
                     RunAggregationQueryRequest defaultRequest = RunAggregationQueryRequest.getDefaultInstance();
                     ExtensionRegistryLite marshallerConfig = K6.c_2.a;
                     methodBuilder.b = new K6.b_2(defaultRequest);
                     RunAggregationQueryResponse defaultResponse = RunAggregationQueryResponse.getDefaultInstance();
                     methodBuilder.c = new K6.b_2(defaultResponse);
                     getRunAggregationQueryMethod = methodBuilder.k();
                     FirestoreGrpc.getRunAggregationQueryMethod = getRunAggregationQueryMethod;
                  }
               }
            }

            RunAggregationQueryRequest aggregationRequest = (RunAggregationQueryRequest)requestBuilder.build();
            j_2 streamSource = new j_2();
            C0_2 callProvider = stream.d;
            ((C3.r_2)callProvider.c).g(((B4.g_2)callProvider.d).a, new n_2(1, callProvider, getRunAggregationQueryMethod)).c(stream.a.a, new s_2(stream, streamSource, aggregationRequest, 2));
            // The stream completes streamSource, and aliasMap goes to the continuation that runs
            // on remoteStore.b.a.
            resultTask = streamSource.a.f(remoteStore.b.a, new n_2(0, remoteStore, aliasMap));
         } else {
            // This failed task reaches completionSource through the same listeners as a server
            // result.
            resultTask = h0_2.f(new K_2("Failed to get result from server.", r4.J_2.UNAVAILABLE));
         }

         // Two separate B4.a_2 listeners are attached, and both wrap the same completionSource.
         B4.a_2 resultListener = new B4.a_2(completionSource);
         C3.r_2 task = (C3.r_2)resultTask;
         task.e(C3.k.a, resultListener);
         task.o(new B4.a_2(completionSource));
         return;
      }
      case 10: {
         // Cases 10 to 12 forward to the CaptureCallback held in wrapper.b. Each case casts fourth
         // to its own result type.
         A.k wrapper = (A.k)this.first;
         CameraCaptureSession session = (CameraCaptureSession)this.second;
         CaptureRequest request = (CaptureRequest)this.third;
         TotalCaptureResult result = (TotalCaptureResult)this.fourth;
         ((CameraCaptureSession.CaptureCallback)wrapper.b).onCaptureCompleted(session, request, result);
         return;
      }
      case 11: {
         A.k wrapper = (A.k)this.first;
         CameraCaptureSession session = (CameraCaptureSession)this.second;
         CaptureRequest request = (CaptureRequest)this.third;
         CaptureResult result = (CaptureResult)this.fourth;
         ((CameraCaptureSession.CaptureCallback)wrapper.b).onCaptureProgressed(session, request, result);
         return;
      }
      case 12: {
         A.k wrapper = (A.k)this.first;
         CameraCaptureSession session = (CameraCaptureSession)this.second;
         CaptureRequest request = (CaptureRequest)this.third;
         CaptureFailure result = (CaptureFailure)this.fourth;
         ((CameraCaptureSession.CaptureCallback)wrapper.b).onCaptureFailed(session, request, result);
         return;
      }
      case 13: {
         List workRequestHashes = (List)this.first;
         G1.k operation = (G1.k)this.second;
         y1.b_2 configuration = (y1.b_2)this.third;
         WorkDatabase workDatabase = (WorkDatabase)this.fourth;

         // Every entry is updated with operation.a before the whole list is passed to g_2.b.
         for (z1.e_2 workSpecId : (List<z1.e_2>)workRequestHashes) {
            workSpecId.d(operation.a);
         }

         z1.g_2.b(configuration, workDatabase, workRequestHashes);
         return;
      }
      case 14: {
         // Cases 14 to 17 forward WebView events to static WebViewClientImpl methods, with the
         // client in first.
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
      // Any index above 16 lands here and casts fourth to WebResourceResponse.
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
