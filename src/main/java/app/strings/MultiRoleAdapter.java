/*
 * Adapts many unrelated callbacks through one class, whose behaviour depends on the int `kind` and
 * on the `target` object that each method casts to the type it needs. The largest group encodes
 * Firestore user data: parseSetData, parseMergeData, parseUpdateData and parseFieldValue feed
 * parseMapData, encodeList and encodeValue, which collect field-mask paths and transforms in a
 * shared ParseAccumulator while target holds the DatabaseId. Other methods diff camera presence
 * lists with rollback, close capture sessions, turn a Firebase Performance trace into a
 * TraceMetric proto, and label network transports. Further methods report location and malware
 * events, register a window-layout listener by reflection and hash byte-buffer windows. A
 * constructor fixes target, so a method called on an adapter whose target has another type fails
 * with ClassCastException.
 */
package app.strings;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.HandlerCompat;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FieldValue.ArrayRemoveFieldValue;
import com.google.firebase.firestore.FieldValue.ArrayUnionFieldValue;
import com.google.firebase.firestore.FieldValue.DeleteFieldValue;
import com.google.firebase.firestore.FieldValue.NumericIncrementFieldValue;
import com.google.firebase.firestore.FieldValue.ServerTimestampFieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.VectorValue;
import com.google.firebase.firestore.core.UserData.ParseAccumulator;
import com.google.firebase.firestore.core.UserData.ParseContext;
import com.google.firebase.firestore.core.UserData.ParsedData;
import com.google.firebase.firestore.core.UserData.Source;
import com.google.firebase.firestore.model.DatabaseId;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.Values;
import com.google.firebase.firestore.model.mutation.ArrayTransformOperation;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;
import com.google.firebase.firestore.model.mutation.NumericIncrementTransformOperation;
import com.google.firebase.firestore.model.mutation.ServerTimestampOperation;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firestore.v1.ArrayValue;
import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;
import com.google.type.LatLng;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import camera.CameraCoordinator;
import camera.CameraIdentifier;
import camera.ImageCaptureUseCase;
import camera.SessionHandle;
import camera.UseCase;
import camera.VideoUseCase;
import camera2.CaptureSessionApi28;
import camera2.HandlerExecutor;
import cameracore.CameraConfig;
import cameracore.CameraInfoModel;
import cameracore.CameraListListener;
import cameracore.CameraPresenceProvider;
import cameracore.CameraRepository;
import cameracore.ConfigBuilder;
import androidx.camera.core.impl.DeferrableSurface;
import cameracore.FutureSource;
import cameracore.ImmutableConfig;
import camerautils.ResolutionException;
import camerautils.UseCaseChecks;
import androidx.camera.core.Logger;
import capture.CameraFactory;
import capture.CaptureSessionImpl;
import capture.SessionRepository;
import core.BaseBinderProxy;
import app.dispatch2.ResultAdapter;
import app.dispatch.TaggedDispatcher;
import features.Feature;
import futures.ChainedFuture;
import geolocation.LocationChecks;
import geolocation.LocationTracker;
import geoproto.LatLngBuilder;
import handlers.DeferredCall;
import kotlin.reflect.KClass;
import geoerrors.ErrorCallback;
import geoerrors.ErrorCodes;
import mappers.AppInfoMapper;
import mapping.Option;
import mapping.Parser;
import measurement.MeasurementLog;
import measurement.MeasurementHost;
import measurement.MeasurementRuntime;
import modules.ClientBuilder;
import modules.ModuleClient;
import modules.ResultStub;
import modules.ServiceProxy;
import parcels.ParcelCodec;
import pigeon.PigeonCallbackApi;
import com.google.common.base.Preconditions;
import com.google.protobuf.NullValue;
import replies.ReplyHandler;
import resolution.Empty;
import resolution.Resolution;
import resolution.Success;
import resolution.Unsupported;
import securityplugin.PluginState;
import sessioncompat.CaptureSessionBase;
import support.FeatureGroupValidator;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import usecases.Capture;
import usecases.FeatureGroup;
import firestore.proto.ArrayValueBuilder;
import firestore.proto.MapValueBuilder;
import firestore.proto.ValueBuilder;
import firestore.proto.ValueTypeCase;
import windowlayout.ConsumerHandler;
import windowlayout.ListenerRegistration;

public final class MultiRoleAdapter implements
        CallbackToFutureAdapter.Resolver,
        camera.Source,
        com.google.android.gms.tasks.Continuation,
        tasks.Producer,
        handlers.Handler,
        remote.Observer,
        cameracore.Callback,
        remote.Sink,
        concurrent.Emitter,
        apicall.RemoteInvocation,
        gmsapi.Notifier,
        measurement.Sender {


    /**
     * Selects behaviour in the int constructor (the initial target) and in closeAll and
     * acceptVoid, which switch on it. The other constructors fix it: 7 for a buffer slice, 17 for
     * a feature request and 26 for a capture session.
     */
    public final int kind;
    /**
     * Stores kind and target exactly as given, with no copying. buildTraceMetric uses it with kind
     * 14 to wrap each subtrace.
     */
    public MultiRoleAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * The object every method casts and acts on. Its runtime type must match the method: a
     * DatabaseId for encodeValue, a Trace for buildTraceMetric, a ByteBuffer for getCapacity and
     * updateDigests, a ClassLoader for consumerClass. It is public and mutable, so callers can
     * replace it.
     */
    public Object target;
    /**
     * Kind 1 falls to the default branch of the int constructor, so the new adapter's target is a
     * fresh ConfigBuilder. A TaggedDispatcher of tag 2, holding the adapter and the source, is
     * registered as a listener before the adapter is returned, so the listener is already in place
     * when the caller first sees the adapter.
     */
    public static MultiRoleAdapter create(FutureSource source) {
        MultiRoleAdapter adapter = new MultiRoleAdapter(1);
        source.addListener(new TaggedDispatcher(2, adapter, source));
        return adapter;
    }



    /**
     * Returns one label per matching transport in the fixed order wifi, ethernet, vpn, mobile,
     * bluetooth. For example, the VPN and cellular transports together yield ["vpn", "mobile"].
     */
    public static ArrayList getTransportNames(NetworkCapabilities networkCapabilities) {
        // Labels are appended independently, so a network with several transports yields several
        // entries. Every return path leaves at least one label, so the list is never empty.
        ArrayList transports = new ArrayList();
        // A null value, or one lacking the internet capability, yields only "none".
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            transports.add("none");
            return transports;
        }
        // Wi-Fi and Wi-Fi Aware both report as "wifi", which is added once.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            transports.add("wifi");
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transports.add("ethernet");
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            transports.add("vpn");
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transports.add("mobile");
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            transports.add("bluetooth");
        }
        // When the internet capability is present but no listed transport matches, the only label is
        // "other".
        if (transports.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            transports.add("other");
        }
        if (transports.isEmpty()) {
            transports.add("none");
        }
        return transports;
    }



    /**
     * Returns null when the list holds a use case that the feature's type needs. Otherwise returns
     * an Unsupported naming the required use case text and the feature. For example, FPS_RANGE
     * with only an ImageCaptureUseCase finds no preview or video case and yields an Unsupported
     * whose text joins Capture.PREVIEW and Capture.VIDEO_CAPTURE with " or ". An empty list fails
     * every known type, and any other type throws NoWhenBranchMatchedException.
     */
    public static Unsupported resolveFeatureCombination(Feature feature, List<UseCase> list) {
        String conflicting;

        boolean hasImageUseCase;
        // Stops at the first ImageCaptureUseCase. An empty list skips the scan and counts as
        // false.
        if (!list.isEmpty()) {
            Iterator<UseCase> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasImageUseCase = false;
                    break;
                }
                if (it.next() instanceof ImageCaptureUseCase) {
                    hasImageUseCase = true;
                    break;
                }
            }
        } else {
            hasImageUseCase = false;
        }

        boolean hasPreviewOrVideoUseCase;
        Iterator<UseCase> it2;

        // A match is any VideoUseCase instance or any case UseCaseChecks.isPreviewOrVideo accepts.
        // Both scans run before the switch, whichever branch is later chosen.
        if (!list.isEmpty()) {
            it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    hasPreviewOrVideoUseCase = false;
                    break;
                }
                UseCase next = it2.next();
                if ((next instanceof VideoUseCase) || UseCaseChecks.isPreviewOrVideo(next)) {
                    hasPreviewOrVideoUseCase = true;
                    break;
                }
            }
        } else {
            hasPreviewOrVideoUseCase = false;
        }

        switch (feature.getType()) {
            case IMAGE_FORMAT:
                conflicting = Capture.IMAGE_CAPTURE.toString();

                if (hasImageUseCase) {
                    return null;
                }
                return new Unsupported(conflicting, feature);

            case DYNAMIC_RANGE:
            case FPS_RANGE:
            case VIDEO_STABILIZATION:
                conflicting = Capture.PREVIEW + " or " + Capture.VIDEO_CAPTURE;

                if (hasPreviewOrVideoUseCase) {
                    return null;
                }
                return new Unsupported(conflicting, feature);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The nanoseconds are cut down to a multiple of 1000, e.g. 123456789 becomes 123456000, and
     * anything below 1000 becomes 0.
     */
    public static Value timestampToValue(Timestamp timestamp) {

        // Truncate the nanoseconds to microsecond precision.
        int truncatedNanoseconds = (timestamp.nanoseconds / 1000) * 1000;

        // Only the nanoseconds are truncated. The seconds are copied unchanged into a protobuf
        // Timestamp, which is set as the timestamp variant of the Value.
        ValueBuilder valueBuilder = Value.newBuilder();
        com.google.protobuf.Timestamp.Builder timestampBuilder = com.google.protobuf.Timestamp.newBuilder();
        timestampBuilder.setSeconds(timestamp.seconds);
        timestampBuilder.setNanos(truncatedNanoseconds);
        valueBuilder.setTimestampValue(timestampBuilder);
        return (Value) valueBuilder.build();
    }

    /**
     * Each key is read as a dot-separated path, so the key "a.b" addresses field b nested in a
     * rather than a literal key. A DeleteFieldValue only adds its path to the mask, so the path
     * appears in the mask with no value set. Other values are converted, then encoded in a child
     * context at that path. The mask entry and the set happen only when encodeValue returns a
     * value; sentinels such as a server timestamp return null and leave only a transform in the
     * accumulator.
     */
    public ParsedData parseUpdateData(Map input) {
        ParseAccumulator state = new ParseAccumulator(Source.Update);
        ParseContext context = state.root();
        ObjectValue documentData = new ObjectValue();


        for (Map.Entry entry : (Set<Map.Entry>) input.entrySet()) {
            FieldPath fieldPath = com.google.firebase.firestore.FieldPath.fromDotSeparatedPath((String) entry.getKey()).internalPath;
            Object value = entry.getValue();

            if (value instanceof DeleteFieldValue) {
                context.addToFieldMask(fieldPath);
            } else {
                ParseContext parseContext = context.childContext(fieldPath);
                Value parsedValue = encodeValue(Parser.convert(value, Option.defaults), parseContext);
                if (parsedValue != null) {
                    // encodeValue has usually added this path already. The accumulator's field set
                    // is a HashSet, so adding it again changes nothing.
                    context.addToFieldMask(fieldPath);
                    documentData.set(parsedValue, fieldPath);
                }
            }
        }

        // The mask holds every path recorded through addToFieldMask during this parse, nested ones
        // included. The transforms list is exposed read-only.
        FieldMask fieldMask = new FieldMask(state.fields);
        List transforms =
                Collections.unmodifiableList((ArrayList) state.transforms);
        return new ParsedData(documentData, fieldMask, transforms);
    }

    /**
     * Loads the Consumer interface through the ClassLoader held in target, so a proxy built with
     * that same loader can implement it. ClassNotFoundException propagates to the caller.
     */
    public Class consumerClass() throws ClassNotFoundException {
        Class loadClass = ((ClassLoader) target).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(loadClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return loadClass;
    }

    /**
     * Kind 3 simply closes the SessionHandle. Any other kind treats target as a
     * CaptureSessionImpl: release its deferred surfaces under its lock, call onClosed, do the same
     * for earlier sessions in the repository, then drop it from closingSessions under the
     * repository lock. Setting deferredSurfaces to null keeps a repeated close from releasing the
     * same surfaces twice. Any Throwable, checked or not, is rethrown unchanged.
     */
    @Override
    public void closeAll(Throwable th) {
        try {
            switch (kind) {
                case 3:
                    ((SessionHandle) target).close();
                    return;
                default:
                    CaptureSessionImpl session = (CaptureSessionImpl) target;
                    synchronized (session.lock) {
                        if (session.deferredSurfaces != null) {
                            for (DeferrableSurface surface : (List<DeferrableSurface>) session.deferredSurfaces) {
                                surface.release();
                            }
                            session.deferredSurfaces = null;
                        }
                    }
                    session.stateCallback.onClosed();
                    SessionRepository sessionRepository = session.repository;
                    // Sessions listed before this one are closed as well, and the loop stops on
                    // reaching this session, so later sessions are untouched. If this session is
                    // missing from the list, every listed session is closed.
                    Iterator it = sessionRepository.getSessions().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        CaptureSessionImpl other = (CaptureSessionImpl) it.next();
                        if (other == session) {
                            break;
                        }
                        synchronized (other.lock) {
                            if (other.deferredSurfaces != null) {
                                for (DeferrableSurface surface : (List<DeferrableSurface>) other.deferredSurfaces) {
                                    surface.release();
                                }
                                other.deferredSurfaces = null;
                            }
                        }
                        other.stateCallback.onClosed();
                    }
                    // Runs after the callbacks, so the session is still counted as closing while
                    // onClosed executes.
                    synchronized (sessionRepository.lock) {
                        ((LinkedHashSet) sessionRepository.closingSessions).remove(session);
                    }
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * TextUtils.isEmpty also treats a null appId as empty. In that case a warning is logged when
     * the runtime service exists, and the event is silently dropped when it does not. A valid
     * event is not handled in this call: a DeferredCall of tag 16, carrying this adapter and the
     * arguments, is posted to the host's scheduler.
     */
    @Override
    public void logEvent(String appId, String name, Bundle bundle) {
        MeasurementHost host = (MeasurementHost) this.target;
        if (TextUtils.isEmpty(appId)) {
            MeasurementRuntime service = host.service;
            if (service != null) {
                MeasurementLog logger = service.log;
                MeasurementRuntime.checkLog(logger);
                logger.warning.log(name, "AppId not known when logging event");
                return;
            }
            return;
        }
        host.getScheduler().post(new DeferredCall(this, appId, name, bundle, 16));
    }

    /**
     * Builds a one-way binder call by hand. It writes the interface token from the service
     * descriptor, a callback binder wrapping taskSource, the ApiFeatureRequest held in target,
     * then a null binder, and sends the result as transaction code 2. The receiving side reads
     * fields in write order, so the order here must not change. The caller keeps taskSource to
     * follow the outcome.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        ModuleClient client = (ModuleClient) obj;
        TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
        ResultStub callback = new ResultStub(1, taskSource);
        BaseBinderProxy service = (ServiceProxy) client.getService();
        ApiFeatureRequest params = (ApiFeatureRequest) target;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.descriptor);
        data.writeStrongBinder(callback);
        ParcelCodec.writeParcelable(data, params);
        data.writeStrongBinder(null);
        service.transactOneWay(data, 2);
    }

    /**
     * The completer can be attached only once. A second call fails checkState with
     * IllegalStateException and leaves the first completer in place. The returned string only
     * labels the future for debugging.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ChainedFuture future = (ChainedFuture) target;
        Preconditions.checkState(future.completer == null, "The result can only set once!");
        future.completer = completer;
        return "FutureChain[" + future + "]";
    }

    /**
     * With the kind 7 constructor, target is a slice, so this equals the bytes remaining in the
     * original buffer when the adapter was built, not that buffer's full capacity.
     */
    @Override
    public long getCapacity() {
        return ((ByteBuffer) target).capacity();
    }

    /**
     * Both branches only cast the argument. null passes, and any non-Void object raises
     * ClassCastException.
     */
    @Override
    public void acceptVoid(Object obj) {
        switch (this.kind) {
            case 3:
                Void result = (Void) obj;
                return;
            default:
                Void ignored = (Void) obj;
                return;
        }
    }

    /**
     * Adds one atomically, so concurrent callers lose no counts. The kind 4 constructor supplies
     * an AtomicLong starting at 0.
     */
    @Override
    public void increment() {
        ((AtomicLong) this.target).getAndAdd(1);
    }


    /**
     * Applies a new camera list only while the provider is active and has a camera factory. The
     * factory is refreshed first, and its available ids, not the incoming list, define the new
     * camera set. Removals, the repository and listener updates, storing currentCameras, additions
     * and the change notice then run in that order. A failure in that sequence rolls back
     * listeners, removed cameras and added cameras.
     */
    @Override
    public void onCameraListUpdated(final Object data) {
        final List<CameraIdentifier> list = (List<CameraIdentifier>) data;
        final CameraPresenceProvider provider = (CameraPresenceProvider) target;

        // Only process while the provider is active
        if (provider.active.get()) {
            final CameraFactory cameraFactory = provider.cameraFactory;
            if (cameraFactory == null) {
                return;
            }

            // Convert camera list to ID list for factory update
            final List safeList;
            // A null list is treated as empty, so the factory is told there are no cameras rather
            // than being skipped.
            if (list != null) {
                safeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (final CameraIdentifier c : list) {
                    safeList.add(c.getId());
                }
            } else {
                safeList = CollectionsKt.emptyList();
            }

            // Update CameraFactory with the fresh list
            try {
                // On failure the method asks the coordinator to refresh and returns before any
                // camera state or listener is touched.
                cameraFactory.update(safeList);
            } catch (Exception e) {
                Logger.error("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e);
                final CameraCoordinator refreshCoordinator = provider.coordinator;
                if (refreshCoordinator != null) {
                    refreshCoordinator.refresh();
                }
                return;
            }

            // Rebuild the available cameras from the ids the factory reports.
            final Iterable<String> effectiveIds = cameraFactory.getAvailableCameraIds();
            final List<CameraIdentifier> finalAvailable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effectiveIds, 10));
            for (final String id : effectiveIds) {
                final String[] idArray = new String[1];
                Intrinsics.checkNotNull(idArray[0] = id);
                final List<String> ids = CollectionsKt.mutableListOf(idArray);
                finalAvailable.add(new CameraIdentifier(ids, null));
            }

            // Nothing to do when the set of cameras is unchanged
            final Iterable<CameraIdentifier> oldCamerasIterable = CollectionsKt.toList((Iterable) provider.currentCameras);
            // List equality depends on order, so the same cameras reported in a new order continue
            // past here. The diff then finds no additions or removals, but the repository and
            // listeners are still sent the full list and notifyChanged still runs, with empty
            // sets.
            if (finalAvailable.equals(oldCamerasIterable)) {
                return;
            }

            // Convert Iterables to Sets for diff computation
            final Set<CameraIdentifier> oldSet = CollectionsKt.toSet(oldCamerasIterable);
            final Set<CameraIdentifier> newSet = CollectionsKt.toSet(finalAvailable);
            // Example: old {A, B} and new {B, C} give added {C} and removed {A}.
            final Set<CameraIdentifier> added = SetsKt.minus(newSet, oldSet);
            final Set<CameraIdentifier> removed = SetsKt.minus(oldSet, newSet);

            // Records only the parties that accepted the new list, so a rollback restores exactly
            // those.
            final ArrayList successfullyUpdatedListeners = new ArrayList<>();

            // Recompute the full available set to push to all repositories/listeners
            final List availableCameraIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(finalAvailable, 10));
            for (final CameraIdentifier c : finalAvailable) {
                availableCameraIds.add(c.getId());
            }

            // Cameras are removed before the repository and listeners learn the new list, and
            // added only after currentCameras is stored.
            try {
                // 1. Deinitialize removed cameras, then update the repository and the listeners.
                for (final CameraIdentifier cameraToRemove : removed) {
                    provider.removeCamera(cameraToRemove.getId());
                }

                final CameraRepository cameraRepository = provider.cameraRepository;
                if (cameraRepository != null) {
                    Logger.debug("CameraPresencePrvdr", "Updating CameraRepository...");
                    cameraRepository.onCamerasUpdated(availableCameraIds); // Always update with the full available set
                    successfullyUpdatedListeners.add(cameraRepository);
                    Logger.debug("CameraPresencePrvdr", "CameraRepository updated successfully.");
                }

                if (!provider.dependentListeners.isEmpty()) {
                    Logger.debug("CameraPresencePrvdr", "Updating " + provider.dependentListeners.size() + " dependent listeners...");
                    for (final CameraListListener listener : (CopyOnWriteArrayList<CameraListListener>) provider.dependentListeners) {
                        listener.onCamerasUpdated(availableCameraIds); // Always update with the full available set
                        successfullyUpdatedListeners.add(listener);
                    }
                }

                // 2. Store the new camera list only once the updates above succeeded
                provider.currentCameras = finalAvailable;

                // 3. Initialize new cameras
                for (final CameraIdentifier cameraToAdd : added) {
                    provider.addCamera(cameraToAdd.getId());
                }

                // 4. Notify about the added and removed cameras
                provider.notifyChanged(added, removed);

            } catch (final Exception e) {
                Logger.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e);

                // The rollback sends the previous full id list, built from the snapshot taken
                // before any change.
                final List oldCameraIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldCamerasIterable, 10));
                for (final CameraIdentifier c : oldCamerasIterable) {
                    oldCameraIdList.add(c.getId());
                }

                // Roll back the updated listeners in reverse order
                Iterator it = CollectionsKt.asReversed(successfullyUpdatedListeners).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    final CameraListListener listener = (CameraListListener) it.next();
                    try {
                        listener.onCamerasUpdated(oldCameraIdList);
                    } catch (final Exception rollbackEx) {
                        Logger.error("CameraPresencePrvdr", "Failed to rollback listener: " + listener, rollbackEx);
                    }
                }

                // Re-initialize the removed cameras
                for (final CameraIdentifier cameraToRestore : removed) {
                    provider.addCamera(cameraToRestore.getId());
                }

                // Deinitialize the added cameras
                for (final CameraIdentifier cameraToDrop : added) {
                    provider.removeCamera(cameraToDrop.getId());
                }
            }
        }
    }

    /**
     * Hashes the window [offset, offset + size) of the shared buffer into each digest. The limit
     * is set before the position because a position beyond the current limit would throw
     * IllegalArgumentException. For example, offset 100 and size 50 give limit 150, position 100
     * and a 50-byte slice. Only the slicing holds the buffer's lock, and it leaves the shared
     * buffer's position and limit moved. The long offset is cast to int, so values above
     * Integer.MAX_VALUE wrap.
     */
    @Override
    public void updateDigests(MessageDigest[] digests, long offset, int size) {
        ByteBuffer slice;
        synchronized (target) {
            ByteBuffer buffer = (ByteBuffer) target;
            ((Buffer) (ByteBuffer) target).limit(((int) offset) + size);
            ((Buffer) buffer).position((int) offset);
            slice = ((ByteBuffer) target).slice();
        }
        // Each digest consumes the slice, so its position is reset to 0 before every update to
        // give each digest the same bytes.
        for (MessageDigest messageDigest : digests) {
            ((Buffer) slice).position(0);
            messageDigest.update(slice);
        }
    }

    /**
     * The completed task passed in is not read. The tasks listed in target are copied into a new
     * list before being combined, so later changes to that list do not affect this call.
     */
    @Override
    public Object then(Task task) {
        ArrayList tasks = new ArrayList();
        tasks.addAll((List) target);
        return TaskCombiner.combine(tasks);
    }

    /**
     * Freezes the ConfigBuilder held in target into an ImmutableConfig. The int constructor's
     * default branch is one source of such a builder.
     */
    public Processor newProcessor() {
        return new Processor(
                3,
                ImmutableConfig.from((ConfigBuilder) this.target)
        );
    }

    /**
     * The trace's subtraces are built recursively through new adapters, so nesting follows
     * that tree's depth.
     */
    public TraceMetric buildTraceMetric() {
        TraceMetric.Builder builder = TraceMetric.newBuilder();
        builder.setName(((Trace) this.target).name);
        // The start is the wall-clock time in microseconds, and the duration runs from the start
        // to the trace's end time.
        builder.setClientStartTimeUs(((Trace) this.target).startTime.wallClockMicros);
        Trace trace = (Trace) this.target;
        builder.setDurationUs(trace.startTime.getDurationMicros(trace.endTime));
        // Each counter is emitted under its name with its current count.
        for (Counter counter : (Collection<Counter>) ((Trace) this.target).counterNameToCounterMap.values()) {
            builder.putCounters(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace) this.target).subtraces;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                builder.addSubtraces(new MultiRoleAdapter(14, subtrace).buildTraceMetric());
            }
        }
        builder.putAllCustomAttributes(((Trace) this.target).getAttributes());
        Trace sessionTrace = (Trace) this.target;
        List sessionSnapshot;
        // The sessions are copied under their lock, with null entries skipped, so buildAndSort
        // works on a fixed, read-only list while other threads may change the original.
        synchronized (sessionTrace.sessions) {
            ArrayList liveSessions = new ArrayList();
            for (PerfSession next : (List<PerfSession>) sessionTrace.sessions) {
                if (next != null) {
                    liveSessions.add(next);
                }
            }
            sessionSnapshot = Collections.unmodifiableList(liveSessions);
        }
        com.google.firebase.perf.v1.PerfSession[] sessions = PerfSession.buildAndSort(sessionSnapshot);
        // A null result from buildAndSort adds no sessions.
        if (sessions != null) {
            builder.addAllPerfSessions(Arrays.asList(sessions));
        }
        return (TraceMetric) builder.build();
    }

    /**
     * The argument is converted and encoded like any other value. The result must be a map value
     * to become an ObjectValue; a POJO that converts to something else raises
     * IllegalArgumentException naming its class.
     */
    public ObjectValue parseMapData(Map map, ParseContext context) {
        if (!map.getClass().isArray()) {
            Value parsedValue = encodeValue(Parser.convert(map, Option.defaults), context);
            if (parsedValue.getValueTypeCase() != ValueTypeCase.MAP_VALUE) {
                throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + map.getClass().getName());
            }
            return new ObjectValue(parsedValue);
        }
        throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");

    }

    /**
     * Builds a proxy that implements Consumer from target's loader, with a ConsumerHandler made
     * from the consumer and executor. It looks up addWindowLayoutInfoListener(Activity, Consumer)
     * on the runtime class of handle and invokes it with the activity and the proxy. The remove
     * method is looked up afterwards, and the returned registration keeps it together with handle
     * and the same proxy instance, which is what removal needs. Reflection failures are rethrown
     * unchanged.
     */
    public ListenerRegistration registerWindowLayoutListener(Object handle, KClass consumer, Activity activity, Function1 executor) {
        try {
            ConsumerHandler handler = new ConsumerHandler(consumer, executor);
            Object proxy = Proxy.newProxyInstance((ClassLoader) this.target, new Class[]{consumerClass()}, handler);
            Intrinsics.checkNotNullExpressionValue(proxy, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            Method methodAddWindowLayoutInfoListener = handle.getClass().getMethod("addWindowLayoutInfoListener", new Class[]{Activity.class, consumerClass()});
            methodAddWindowLayoutInfoListener.invoke(handle, new Object[]{activity, proxy});
            Method methodRemoveWindowLayoutInfoListener = handle.getClass().getMethod("removeWindowLayoutInfoListener", new Class[]{consumerClass()});
            return new ListenerRegistration(methodRemoveWindowLayoutInfoListener, handle, proxy);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onLocationAvailability(Object obj) {
        // The tracker comes from the argument, while the availability comes from target.
        LocationTracker tracker = (LocationTracker) obj;
        LocationAvailability locationAvailability = (LocationAvailability) target;
        synchronized (tracker) {
            // Holds the tracker's lock and reports locationServicesDisabled only when the status
            // is at least 1000 and the location service is off. If the plugin has no error
            // callback, nothing is reported.
            if (locationAvailability.locationStatus >= 1000 && !LocationChecks.isLocationServiceEnabled(tracker.context)) {
                ErrorCallback errorCallback = tracker.plugin.errorCallback;
                if (errorCallback != null) {
                    errorCallback.onError(ErrorCodes.locationServicesDisabled);
                }
            }
        }
    }

    /**
     * While the provider is active, the error is logged and the coordinator, if any, is asked to
     * refresh, which recovers through a fresh list rather than by retrying here.
     */
    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        CameraPresenceProvider provider = (CameraPresenceProvider) this.target;
        // Errors are ignored once the provider is no longer active.
        if (provider.active.get()) {
            Logger.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", t);
            CameraCoordinator coordinator = provider.coordinator;
            if (coordinator != null) {
                coordinator.refresh();
            }
        }
    }

    /**
     * Searches subsets of features in priority order, trying each feature first with it included
     * and then without it, and returns the first Success. For [F0, F1] the candidates are tried as
     * {F0, F1}, {F0}, {F1} and then {}. Each candidate is added to the snapshot's base features,
     * so even the empty choice can succeed. In the worst case all 2^n subsets are checked.
     */
    public Resolution resolveByPriority(
            CameraCoordinator useCasesSnapshot,
            ArrayList features,
            int priorityIndex,
            List resolvedFeatures) {
        if (priorityIndex >= features.size()) {
            Set consolidatedSet = (Set) useCasesSnapshot.features;
            Intrinsics.checkNotNullParameter(consolidatedSet, "<this>");
            Intrinsics.checkNotNullParameter(resolvedFeatures, "elements");
            // An insertion-ordered union, with the base features first and the chosen ones after;
            // duplicates collapse.
            LinkedHashSet plus = new LinkedHashSet(MapsKt.mapCapacity(consolidatedSet.size() + resolvedFeatures.size()));
            plus.addAll(consolidatedSet);
            CollectionsKt.toCollection(resolvedFeatures, plus);
            Logger.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + plus + ", useCases = " + (List) useCasesSnapshot.useCases);

            CameraInfoModel cameraInfo = (CameraInfoModel) this.target;
            FeatureGroup featureGroup = new FeatureGroup(plus);
            boolean fullyResolved = true;
            Iterator it = plus.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Feature feature = (Feature) it.next();
                // The first unsupported feature rejects the candidate without calling the
                // validator.
                if (!feature.isSupported(useCasesSnapshot, cameraInfo)) {
                    Logger.debug("CameraInfoInternal", feature + " is not supported.");
                    fullyResolved = false;
                    break;
                }
            }
            if (fullyResolved) {
                try {
                    // A validation failure from IllegalArgumentException or ResolutionException is
                    // logged and turns the candidate into Empty rather than propagating.
                    FeatureGroupValidator.validate(cameraInfo, useCasesSnapshot, featureGroup);
                    return new Success(new FeatureGroup(plus));
                } catch (IllegalArgumentException | ResolutionException th) {
                    Logger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", th);
                }
            }
            return Empty.instance;
        }
        Object currentFeature = features.get(priorityIndex);
        // The include branch runs first, so an earlier feature is dropped only when no subset
        // containing it validates.
        Resolution resolution = resolveByPriority(useCasesSnapshot, features, priorityIndex + 1, CollectionsKt.plus(resolvedFeatures, currentFeature));
        if (resolution instanceof Success) {
            return resolution;
        }
        return resolveByPriority(useCasesSnapshot, features, priorityIndex + 1, resolvedFeatures);
    }

    /**
     * Without a context the method does nothing. Each app info is mapped with that context, and
     * the maps are sent only when a callback API is present.
     */
    public void notifyMalwareDetected(ArrayList suspiciousAppInfos) {
        PluginState state = (PluginState) this.target;
        Context appCtx = state.context;
        if (appCtx != null) {
            ArrayList appInfoMaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(suspiciousAppInfos, 10));
            Iterator iterator = suspiciousAppInfos.iterator();
            while (iterator.hasNext()) {
                SuspiciousAppInfo info = (SuspiciousAppInfo) iterator.next();
                appInfoMaps.add(AppInfoMapper.toMap(info, appCtx));
            }
            PigeonCallbackApi pigeon = state.callbackApi;
            if (pigeon != null) {
                ReplyHandler replyHandler = new ReplyHandler(11);
                String messageChannelSuffix = pigeon.channelSuffix;
                // The suffix is appended after a dot only when it is non-empty. For example, the
                // suffix "x" gives the base name followed by ".x".
                String channelName = "dev.flutter.pigeon.freerasp.TalsecPigeonApi.onMalwareDetected".concat(
                        messageChannelSuffix.length() > 0 ? ".".concat(messageChannelSuffix) : "");
                BasicMessageChannel channel = new BasicMessageChannel(pigeon.messenger, channelName, (MessageCodec) PigeonCallbackApi.codec.getValue());
                // The payload is a one-element list whose single element is the list of maps. The
                // reply is handled by a ResultAdapter of tag 2 with a ReplyHandler of tag 11 and
                // the channel name.
                channel.send(CollectionsKt.listOf(appInfoMaps), new ResultAdapter(2, replyHandler, channelName));
            }
        }
    }

    /**
     * Every element is converted and then encoded in its own array-element context, with no path
     * and the inArray flag set, sharing one Argument accumulator. With no path, no element adds a
     * mask entry and any FieldValue sentinel is rejected. The inArray flag also rejects a nested
     * list.
     */
    public ArrayList encodeList(List<Object> input) {
        ParseAccumulator parseState = new ParseAccumulator(Source.Argument);
        ArrayList encoded = new ArrayList(input.size());
        for (int index = 0; index < input.size(); index++) {
            Object object = input.get(index);
            ParseContext rootParseContext = parseState.root();
            ParseContext elementParseContext = new ParseContext(rootParseContext.state, null, true);

            encoded.add(encodeValue(Parser.convert(object, Option.defaults), elementParseContext));
        }
        return encoded;
    }


    /**
     * Chooses the encoding by runtime type, in order: map, FieldValue sentinel, list, then scalars
     * and special types. It returns null only for sentinels, which record a mask entry or a
     * transform instead of a value. The context's path is null inside arrays, and that null path
     * is what forbids sentinels there.
     */
    public Value encodeValue(Object rawValue, ParseContext context) {
        ParseAccumulator state = context.state;
        FieldPath path = context.path;

        if (rawValue instanceof Map) {
            Map map = (Map) rawValue;
            if (!map.isEmpty()) {
                MapValueBuilder mapValue = MapValue.newBuilder();

                // Non-String keys are rejected. Each entry is encoded with its own context, whose
                // path is the parent path plus the key; inside an array it stays null.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!(entry.getKey() instanceof String)) {
                        throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.getKey()));
                    }

                    String entryKey = (String) entry.getKey();
                    Object entryValue = entry.getValue();

                    // The path of this entry within the document, e.g. "a.b.c".
                    FieldPath currentPath =
                            path == null ? null : path.append(entryKey);

                    ParseContext entryContext = new ParseContext(state, currentPath, false);
                    entryContext.validateSegment(entryKey);
                    Value parsedValue = encodeValue(entryValue, entryContext);
                    // Sentinel entries are left out of the map. For example, {"t":
                    // serverTimestamp} yields a map without t and records a transform at t.
                    if (parsedValue != null) {
                        mapValue.putFields(entryKey, parsedValue);
                    }
                }
                ValueBuilder value = Value.newBuilder();
                value.setMapValueFrom(mapValue);
                return (Value) value.build();
            }

            // An empty map is added to the field mask unless it is the document root.
            if (path != null && !path.isEmpty()) {
                context.addToFieldMask(path);
            }
            ValueBuilder value = Value.newBuilder();
            value.setMapValue(MapValue.getDefaultInstance());
            return (Value) value.build();
        }

        // A sentinel needs a write context and a field path, and every element inside an array has
        // no path.
        if (rawValue instanceof FieldValue) {
            FieldValue fieldValue = (FieldValue) rawValue;
            if (!context.isWrite()) {
                throw context.createError(fieldValue.getMethodName().concat("() can only be used with set() and update()"));
            }
            if (path == null) {
                throw context.createError(fieldValue.getMethodName().concat("() is not currently supported inside arrays"));
            }

            if (fieldValue instanceof DeleteFieldValue) {
                Source op = state.operation;
                // In a merge set, a delete becomes a mask entry with no value. In an update it can
                // only sit at the top level, where parseUpdateData handles it before this method
                // is reached, so one found here raises an error. Any other operation rejects it.
                if (op == Source.MergeSet) {
                    // No transform to add for a delete, but we need to add it to our fields list so that we
                    // can delete the field.
                    context.addToFieldMask(path);
                    return null;
                }
                if (op == Source.Update) {
                    Assert.hardAssert(
                            "FieldValue.delete() at the top level should have already been handled.",
                            path.segments.size() > 0);
                    throw context.createError("FieldValue.delete() can only appear at the top level of your update data");
                }
                throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
            } else if (fieldValue instanceof ServerTimestampFieldValue) {
                // Transforms are recorded at the sentinel's path and return null, so the document
                // receives no value there.
                context.addToFieldTransforms(path, ServerTimestampOperation.instance);
                return null;
            } else if (fieldValue instanceof ArrayUnionFieldValue) {
                ArrayUnionFieldValue unionValue = (ArrayUnionFieldValue) fieldValue;
                // Union and remove elements are encoded as array arguments, so they may not nest
                // lists or contain sentinels.
                ArrayList elements = encodeList(unionValue.elements);
                ArrayTransformOperation.Union transform = new ArrayTransformOperation.Union(elements);
                context.addToFieldTransforms(path, transform);
                return null;
            } else if (fieldValue instanceof ArrayRemoveFieldValue) {
                ArrayRemoveFieldValue removeValue = (ArrayRemoveFieldValue) fieldValue;
                ArrayList elements = encodeList(removeValue.elements);
                ArrayTransformOperation.Remove transform = new ArrayTransformOperation.Remove(elements);
                context.addToFieldTransforms(path, transform);
                return null;
            } else if (fieldValue instanceof NumericIncrementFieldValue) {
                NumericIncrementFieldValue incrValue = (NumericIncrementFieldValue) fieldValue;
                // The increment operand is parsed with arrays disallowed, and parseFieldValue
                // asserts that it produced a value and recorded no transform.
                Value operand = parseFieldValue(incrValue.operand, false);
                NumericIncrementTransformOperation transform = new NumericIncrementTransformOperation(operand);
                context.addToFieldTransforms(path, transform);
                return null;
            } else {
                throw Assert.fail("Unknown FieldValue type: %s", fieldValue.getClass().getName());
            }
        } else {
            // Every value other than a map or sentinel that has a path is added to the mask. A
            // list at a.b therefore adds a.b, but its elements add nothing because they have no
            // path.
            if (path != null) {
                context.addToFieldMask(path);
            }
        }

        if (rawValue instanceof List) {
            // Lists inside lists are allowed only for ArrayArgument parsing.
            if (context.inArray && state.operation != Source.ArrayArgument) {
                throw context.createError("Nested arrays are not supported");
            }

            List<Object> list = (List<Object>) rawValue;
            ArrayValueBuilder arrayBuilder = ArrayValue.newBuilder();

            for (Object element : list) {
                Value elementValue = encodeValue(element, new ParseContext(state, null, true));
                // Elements without a value are stored as explicit null values.
                if (elementValue == null) {
                    ValueBuilder nullValue = Value.newBuilder();
                    nullValue.setNullValue(NullValue.NULL_VALUE);
                    elementValue = (Value) nullValue.build();
                }
                arrayBuilder.addValue(elementValue);
            }

            ValueBuilder arrayValueRoot = Value.newBuilder();
            arrayValueRoot.setArrayValue(arrayBuilder);
            return (Value) arrayValueRoot.build();
        }

        ValueBuilder valueBuilder = Value.newBuilder();
        // The database id is read here for every scalar value, though only the DocumentReference
        // branch uses it.
        DatabaseId databaseId = (DatabaseId) this.target;

        String dbOrNamespaceId = databaseId.databaseId;
        String projectOrAppId = databaseId.projectId;
        if (rawValue == null) {
            valueBuilder.setNullValue(NullValue.NULL_VALUE);
            return (Value) valueBuilder.build();
        }
        // Integers and longs become 64-bit integers. Floats widen to double, so 0.1f is stored as
        // 0.10000000149011612.
        if (rawValue instanceof Integer) {
            valueBuilder.setIntegerValue((long) ((Integer) rawValue).intValue());
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof Long) {
            valueBuilder.setIntegerValue((Long) rawValue);
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof Float) {
            valueBuilder.setDoubleValue((double) ((Float) rawValue).floatValue());
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof Double) {
            valueBuilder.setDoubleValue(((Double) rawValue).doubleValue());
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof Boolean) {
            valueBuilder.setBooleanValue(((Boolean) rawValue).booleanValue());
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof String) {
            valueBuilder.setStringValue((String) rawValue);
            return (Value) valueBuilder.build();
        }
        // A Date goes through Timestamp, so it is truncated to whole microseconds like any
        // Timestamp.
        if (rawValue instanceof Date) {
            return timestampToValue(new Timestamp((Date) rawValue));
        }
        if (rawValue instanceof Timestamp) {
            return timestampToValue((Timestamp) rawValue);
        }
        if (rawValue instanceof GeoPoint) {
            GeoPoint geoPointValue = (GeoPoint) rawValue;
            LatLngBuilder latLngBuilder = LatLng.newBuilder();
            latLngBuilder.setLatitude(geoPointValue.latitude);
            latLngBuilder.setLongitude(geoPointValue.longitude);
            valueBuilder.setGeoPointValue(latLngBuilder);
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof Blob) {
            Blob bytesValue = (Blob) rawValue;
            valueBuilder.setBytesValue(bytesValue.bytes);
            return (Value) valueBuilder.build();
        }
        if (rawValue instanceof DocumentReference) {
            DocumentReference refValue = (DocumentReference) rawValue;
            FirebaseFirestore source = refValue.firestore;
            // A reference without a Firestore instance skips the same-database check. One from
            // another database raises an error naming both databases.
            if (source != null) {
                DatabaseId declaredInFs = source.databaseId;
                if (!declaredInFs.equals(databaseId)) {
                    throw context.createError(
                            new StringBuilder("Document reference is for database ").append(declaredInFs.projectId).append("/")
                                    .append(declaredInFs.databaseId).append(" but should be for database ")
                                    .append(projectOrAppId).append("/").append(dbOrNamespaceId).toString());
                }
            }
            String refPath = refValue.getPath();
            // Example: project p, database d and path users/u1 give
            // projects/p/databases/d/documents/users/u1.
            String refUri =
                    new StringBuilder("projects/").append(projectOrAppId).append("/databases/").append(dbOrNamespaceId).append("/documents/")
                            .append(refPath).toString();
            valueBuilder.setReferenceValue(refUri);
            return (Value) valueBuilder.build();
        }
        // A vector is stored as a map with __type__ set to Values.vectorType and "value" holding
        // its doubles as an array.
        if (rawValue instanceof VectorValue) {
            VectorValue vectorValue = (VectorValue) rawValue;

            MapValueBuilder vectorAsMap = MapValue.newBuilder();
            vectorAsMap
                    .putFields("__type__", Values.vectorType);
            double[] vectorValues = vectorValue.values; // array of primitive double
            ArrayList elements = new ArrayList(vectorValues.length);
            for (int i = 0; i < vectorValues.length; i++) {
                double elem = vectorValues[i];
                elements.add(i, elem);
            }
            // The list is encoded with the vector's own context, so the list rules above, such as
            // the nested-array check, apply to it as well.
            vectorAsMap.putFields("value", encodeValue(elements, context));
            valueBuilder.setMapValueFrom(vectorAsMap);
            return (Value) valueBuilder.build();
        }

        // A Java array gets a specific error pointing to List. Any other type is reported by class
        // name.
        if (rawValue.getClass().isArray()) {
            throw context.createError("Arrays are not supported; use a List instead");
        }

        throw context.createError("Unsupported type: " + rawValue.getClass().getName());
    }

    /**
     * Without a mask, the result uses every path the input touched and keeps all transforms. With
     * a mask, each mask path must be a prefix of some touched field or transform path, or
     * IllegalArgumentException is raised, and only transforms under some mask path are kept.
     * Example: input {a: {b: 1}, c: serverTimestamp} with mask [a] passes because a prefixes a.b,
     * and the transform at c is dropped. The parsed data itself is not trimmed to the mask here.
     */
    public ParsedData parseMergeData(Map map, FieldMask fieldMask) {
        ParseAccumulator state = new ParseAccumulator(Source.MergeSet);
        HashSet fields = state.fields;
        ArrayList transforms = (ArrayList) state.transforms;
        // Parsing runs first because it fills the fields and transforms read below.
        ObjectValue parsedData = parseMapData(map, state.root());

        if (fieldMask != null) {
            for (FieldPath path : (Set<FieldPath>) fieldMask.paths) {
                boolean found = false;
                Iterator it = fields.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (path.isPrefixOf((FieldPath) it.next())) {
                        found = true;
                        break;
                    }
                    found = false;
                }
                if (!found) {
                    // A mask path that matches no field can still be valid when it covers a
                    // transform, such as one covering only a server timestamp.
                    Iterator it2 = transforms.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (path.isPrefixOf(((FieldTransform) it2.next()).fieldPath)) {
                            found = true;
                            break;
                        }
                        found = false;
                    }
                    if (found) {
                        continue;
                    } else {
                        throw new IllegalArgumentException(
                                "Field '" + path.canonicalString() + "' is specified in your field mask but not in your input data.");
                    }
                }
            }
            // Only keep field transforms that were specified in the field mask.
            ArrayList keptTransforms = new ArrayList();
            for (FieldTransform transform : (ArrayList<FieldTransform>) transforms) {
                Iterator it4 = fieldMask.paths.iterator();
                while (true) {
                    if (it4.hasNext()) {
                        if (((FieldPath) it4.next()).isPrefixOf(transform.fieldPath)) {
                            keptTransforms.add(transform);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            return new ParsedData(
                    parsedData,
                    fieldMask,
                    Collections.unmodifiableList(keptTransforms));
        }
        return new ParsedData(
                parsedData,
                new FieldMask(fields),
                Collections.unmodifiableList(transforms));
    }

    /**
     * allowArrays picks ArrayArgument, which permits nested lists. The assertions require that an
     * argument encodes to a value and records no transforms; a breach fails through
     * Assert.hardAssert rather than returning.
     */
    public Value parseFieldValue(Object fieldValue, boolean allowArrays) {
        ParseAccumulator parseState =
                new ParseAccumulator(allowArrays ? Source.ArrayArgument : Source.Argument);
        ParseContext context = parseState.root();
        Object preConverted = Parser.convert(fieldValue, Option.defaults);
        Value value = encodeValue(preConverted, context);

        Assert.hardAssert("Parsed data should not be null.", value != null);
        Assert.hardAssert(
                "Field transforms should have been disallowed.",
                ((ArrayList) parseState.transforms).isEmpty());
        return value;
    }

    /**
     * A plain set has a null mask, meaning the whole document is written. Transforms found during
     * parsing are still returned, read-only.
     */
    public ParsedData parseSetData(Map map) {
        ParseAccumulator state = new ParseAccumulator(Source.Set);
        ObjectValue parsedData = parseMapData(map, state.root());
        return new ParsedData(
                parsedData, null, Collections.unmodifiableList((ArrayList) state.transforms));
    }

    @Override
    public CameraConfig unsupported() {
        // Throwing null raises a NullPointerException, so every call ends with that exception.
        throw null;
    }

    /**
     * Only the feature request is kept as target. The ClientBuilder argument is not stored.
     */
    public MultiRoleAdapter(ClientBuilder params, ApiFeatureRequest apiFeatureRequest) {
        this.kind = 17;
        target = apiFeatureRequest;
    }

    @Override
    public Object getValue() {
        // Delegates to the Lazy in target, which computes its value on first access and returns it
        // afterwards.
        return ((Lazy) this.target).getValue();
    }


    /**
     * On API 28 and later the session is wrapped in CaptureSessionApi28 with no executor. Earlier
     * versions use CaptureSessionBase with a HandlerExecutor built from the handler.
     */
    public MultiRoleAdapter(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 26;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            target = new CaptureSessionApi28(cameraCaptureSession, null);
            return;
        }
        target = new CaptureSessionBase(cameraCaptureSession, new HandlerExecutor(handler));
    }





    public MultiRoleAdapter(ByteBuffer buffer) {
        this.kind = 7;
        // The slice shares the buffer's content but has its own position and limit starting at 0.
        // Offsets given to updateDigests therefore count from the original buffer's position when
        // this constructor ran.
        target = buffer.slice();
    }

    /**
     * Chooses the initial target by kind: 4 gives an AtomicLong, 9 a LinkedHashSet, 24 an
     * AtomicInteger at 0, and 29 an async Handler on the main looper. Kind 15 leaves target null,
     * and every other kind gets a new ConfigBuilder.
     */
    public MultiRoleAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                target = new AtomicLong();
                return;
            case 9:
                target =  new LinkedHashSet();
                return;
            case 15:
                return;
            case 24:
                target =  new AtomicInteger(0);
                return;
            case 29:
                target = HandlerCompat.createAsync(Looper.getMainLooper());
                return;
            default:
                this.target =  ConfigBuilder.create();
        }

    }


    /**
     * Casting to the inferred type parameter lets a checked Throwable escape without wrapping,
     * because the cast is unchecked at runtime. The RuntimeException return type lets callers
     * write throw rethrow(th), so the compiler treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
