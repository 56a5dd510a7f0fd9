/*
 * Exercises MultiRoleAdapter, whose constructors take a role number and one target object; the
 * method suited to that target then does the work. The largest test drives the Firestore user-data
 * reader: Java maps go in, and the ParsedData is checked for its encoded proto Value tree, its
 * field mask, its field transforms and the errors raised on bad input. Other tests cover camera
 * feature resolution, camera-list updates, and a malware notice sent over a Flutter message
 * channel along with its error reply. The last test runs the smaller roles, each checked against
 * the state of the object it wraps. Static helpers read map fields, array elements and field paths
 * back out of the results.
 */
package app.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import camera.CameraCoordinator;
import camera.CameraIdentifier;
import camera.ImageCaptureUseCase;
import camera.UseCase;
import camera.VideoUseCase;
import cameracore.CameraInfoModel;
import cameracore.CameraPresenceProvider;
import cameracore.CameraRepository;
import capture.CameraFactory;
import capture.CaptureSessionImpl;
import capture.SessionRepository;
import channels.ErrorPayload;
import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue.ArrayRemoveFieldValue;
import com.google.firebase.firestore.FieldValue.ArrayUnionFieldValue;
import com.google.firebase.firestore.FieldValue.DeleteFieldValue;
import com.google.firebase.firestore.FieldValue.NumericIncrementFieldValue;
import com.google.firebase.firestore.FieldValue.ServerTimestampFieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.VectorValue;
import com.google.firebase.firestore.core.UserData.ParsedData;
import com.google.firebase.firestore.model.DatabaseId;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.mutation.ArrayTransformOperation;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;
import com.google.firebase.firestore.model.mutation.NumericIncrementTransformOperation;
import com.google.firebase.firestore.model.mutation.ServerTimestampOperation;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firestore.v1.ArrayValue;
import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.type.LatLng;
import features.Feature;
import firestore.proto.ValueTypeCase;
import futures.ChainedFuture;
import geoerrors.ErrorCodes;
import geolocation.LocationTracker;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.LazyKt;
import measurement.MeasurementHost;
import measurement.MeasurementRuntime;
import modules.ClientBuilder;
import modules.FakeModuleInstallService;
import modules.ModuleClient;
import modules.ServiceProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import pigeon.PigeonCallbackApi;
import resolution.Resolution;
import resolution.Success;
import resolution.Unsupported;
import securityplugin.PluginState;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import windowlayout.ListenerRegistration;

/** MultiRoleAdapter: the Firestore user-data reader, camera feature resolution, the malware notice and the other roles. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Role 0 with the database p/d; references to documents in any other database are refused, as
     * the first test's last assertion shows.
     */
    private final MultiRoleAdapter reader = new MultiRoleAdapter(0, new DatabaseId("p", "d"));

    private static Value field(Value map, String key) {
        // Map.get gives null for an absent key, which the server-timestamp check below relies on.
        return ((MapValue) map.getValue()).getFieldsMap().get(key);
    }

    /** The array's elements, read back from its wire form (field 1, one Value each). */
    private static List<Value> elements(Value array) throws IOException {
        // The array is serialised again and read tag by tag; readTag returns 0 at end of input,
        // which stops the loop, and each payload is parsed as a Value whatever its field number.
        CodedInputStream in = CodedInputStream.newInstance(((ArrayValue) array.getValue()).toByteArray());
        List<Value> values = new ArrayList<>();
        while (in.readTag() != 0) {
            values.add((Value) Value.getDefaultInstance().getParserForType().parseFrom(in.readBytes()));
        }
        return values;
    }

    private static FieldPath path(String... segments) {
        // path("m", "gone") thus stands for the nested field m.gone.
        return new FieldPath(List.of(segments));
    }

    @Test
    public void userDataReaderEncodesEachKindRecordsMaskAndTransformsAndRejectsBadInput() throws Exception {
        Map<String, Object> plain = new LinkedHashMap<>();
        plain.put("a", 1);
        plain.put("b", List.of(true, "x"));
        plain.put("c", null);
        // Set data: the int 1 is stored as 1L, the list as an array, the null entry as NULL_VALUE,
        // and no field mask is made.
        ParsedData set = reader.parseSetData(plain);
        Value doc = set.data.value;
        assertEquals(1L, field(doc, "a").getValue());
        assertEquals(List.of(true, "x"), List.of(elements(field(doc, "b")).get(0).getValue(), elements(field(doc, "b")).get(1).getValue()));
        assertSame(ValueTypeCase.NULL_VALUE, field(doc, "c").getValueTypeCase());
        assertNull(set.fieldMask);

        // One entry per supported kind, plus the sentinel values that become deletions or
        // transforms rather than data.
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("f", 0.5f);
        all.put("d", new Date(1_500L));
        all.put("t", new Timestamp(7L, 123_456_789));
        all.put("g", new GeoPoint(1.5, -2.5));
        all.put("y", new Blob(new byte[] {1, 2}));
        all.put("r", new DocumentReference(new FirebaseFirestore(new DatabaseId("p", "d")), "users/u1"));
        all.put("v", new VectorValue(new double[] {0.25}));
        all.put("m", Map.of("gone", new DeleteFieldValue(), "e", Map.of()));
        all.put("s", new ServerTimestampFieldValue());
        all.put("u", new ArrayUnionFieldValue(List.of("a")));
        all.put("x", new ArrayRemoveFieldValue(List.of(2L)));
        all.put("i", new NumericIncrementFieldValue(3));
        ParsedData merge = reader.parseMergeData(all, null);
        doc = merge.data.value;
        // The float 0.5f widens to the double 0.5.
        assertEquals(0.5, field(doc, "f").getValue());
        com.google.protobuf.Timestamp date = (com.google.protobuf.Timestamp) field(doc, "d").getValue();
        // Date(1500) is 1500 ms, stored as 1 second plus 500 ms, that is 500_000_000 nanoseconds.
        assertEquals(List.of(1L, 500_000_000), List.of(date.getSeconds(), date.getNanos()));
        // Nanoseconds are cut to whole microseconds: 123_456_789 becomes 123_456_000.
        assertEquals(123_456_000, ((com.google.protobuf.Timestamp) field(doc, "t").getValue()).getNanos());
        assertEquals(-2.5, ((LatLng) field(doc, "g").getValue()).getLongitude(), 0);
        assertEquals(ByteString.copyFrom(new byte[] {1, 2}), field(doc, "y").getValue());
        // A reference is written as its full resource name, built from the reader's project and
        // database and then the document path.
        assertEquals("projects/p/databases/d/documents/users/u1", field(doc, "r").getValue());
        Value vector = field(doc, "v");
        // A vector becomes a map whose __type__ field is __vector__ and whose value field is an
        // array of its doubles.
        assertEquals("__vector__", field(vector, "__type__").getValue());
        assertEquals(0.25, elements(field(vector, "value")).get(0).getValue());
        Value nested = field(doc, "m");
        // In the nested map the deleted key is dropped from the data while the empty map e stays.
        assertEquals(Set.of("e"), ((MapValue) nested.getValue()).getFieldsMap().keySet());
        // The mask includes the deleted m.gone, the empty map m.e and the vector path v.
        assertTrue(merge.fieldMask.paths.containsAll(List.of(path("m", "gone"), path("m", "e"), path("v"))));
        // A server timestamp leaves no data field; it appears only as a transform.
        assertNull(field(doc, "s"));
        Map<FieldPath, Object> transforms = new LinkedHashMap<>();
        // Transforms are keyed by path so each operation can be looked up whatever the list order.
        for (Object entry : merge.fieldTransforms) {
            transforms.put(((FieldTransform) entry).fieldPath, ((FieldTransform) entry).operation);
        }
        // The server timestamp uses the shared operation instance; union and remove keep their
        // elements as encoded Values, and the increment operand 3 is held as 3L.
        assertSame(ServerTimestampOperation.instance, transforms.get(path("s")));
        assertEquals("a", ((Value) ((ArrayTransformOperation.Union) transforms.get(path("u"))).elements.get(0)).getValue());
        assertEquals(2L, ((Value) ((ArrayTransformOperation.Remove) transforms.get(path("x"))).elements.get(0)).getValue());
        assertEquals(3L, ((NumericIncrementTransformOperation) transforms.get(path("i"))).operand.getValue());

        // A mask keeps only its transforms; a mask path that covers nothing is refused.
        ParsedData masked = reader.parseMergeData(all, new FieldMask(Set.of(path("s"), path("f"))));
        // Of the four transforms only s lies inside the mask {s, f}, so one remains; f is a plain
        // field and adds none.
        assertEquals(1, masked.fieldTransforms.size());
        assertThrows(IllegalArgumentException.class,
                () -> reader.parseMergeData(Map.of("a", 1), new FieldMask(Set.of(path("z")))));

        // Update data: dotted keys are paths, a top-level delete enters the mask only.
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("a.b", "x");
        update.put("gone", new DeleteFieldValue());
        // The dotted key a.b becomes a map a holding b, and the mask is exactly the two written
        // paths.
        ParsedData updated = reader.parseUpdateData(update);
        assertEquals("x", field(field(updated.data.value, "a"), "b").getValue());
        assertEquals(Set.of(path("a", "b"), path("gone")), updated.fieldMask.paths);

        // A server timestamp inside a list is refused, with a message about arrays.
        IllegalArgumentException inArray = assertThrows(IllegalArgumentException.class,
                () -> reader.parseSetData(Map.of("l", List.of(new ServerTimestampFieldValue()))));
        assertTrue(inArray.getMessage().contains("not currently supported inside arrays"));
        IllegalArgumentException unsupported = assertThrows(IllegalArgumentException.class,
                () -> reader.parseSetData(Map.of("o", new Object())));
        assertTrue(unsupported.getMessage().contains("Unsupported type: java.lang.Object"));
        // Database p/other does not match the reader's p/d, so the reference is refused.
        assertThrows(IllegalArgumentException.class,
                () -> reader.parseSetData(Map.of("r", new DocumentReference(new FirebaseFirestore(new DatabaseId("p", "other")), "a/b"))));
    }

    @Test
    public void cameraFeaturesResolveAndCameraPresenceReachesTheRepository() {
        Feature format = new Feature(Feature.Type.IMAGE_FORMAT);
        // Null means the use cases can carry the feature; otherwise an Unsupported names the
        // needed use case, such as preview or video for FPS_RANGE with only image capture, or
        // image capture for IMAGE_FORMAT with no use cases.
        assertNull(MultiRoleAdapter.resolveFeatureCombination(format, List.of(new ImageCaptureUseCase())));
        Unsupported unsupported = MultiRoleAdapter.resolveFeatureCombination(new Feature(Feature.Type.FPS_RANGE),
                List.<UseCase>of(new ImageCaptureUseCase()));
        assertEquals("PREVIEW or VIDEO_CAPTURE", unsupported.requiredUseCase);
        assertNull(MultiRoleAdapter.resolveFeatureCombination(new Feature(Feature.Type.DYNAMIC_RANGE), List.of(new VideoUseCase())));
        assertEquals("IMAGE_CAPTURE", MultiRoleAdapter.resolveFeatureCombination(format, List.of()).requiredUseCase);

        Feature hdr = new Feature(Feature.Type.DYNAMIC_RANGE);
        Feature fps = new Feature(Feature.Type.FPS_RANGE);
        // The camera info holds only fps, so from the ordered list hdr then fps the resolved group
        // keeps fps alone.
        Resolution resolution = new MultiRoleAdapter(0, new CameraInfoModel(Set.of(fps))).resolveByPriority(
                new CameraCoordinator(Set.of(), List.of()), new ArrayList<>(List.of(hdr, fps)), 0, List.of());
        assertEquals(Set.of(fps), ((Success) resolution).featureGroup.features);

        CameraPresenceProvider presence = new CameraPresenceProvider();
        // Sets the active flag, factory and repository that the camera-list update writes to.
        presence.active.set(true);
        presence.cameraFactory = new CameraFactory();
        presence.cameraRepository = new CameraRepository();
        new MultiRoleAdapter(0, presence).onCameraListUpdated(
                List.of(new CameraIdentifier(List.of("0"), null), new CameraIdentifier(List.of("1"), null)));
        // Both ids reach the repository in the order given, and each is recorded as initialized.
        assertEquals(List.of("0", "1"), presence.cameraRepository.cameraIds);
        assertEquals(Set.of("0", "1"), presence.initializedCameras);
    }

    /** A window-layout component as the adapter finds it by reflection. */
    public static final class WindowHandle {
        /**
         * The consumers are kept so the test can fire a layout at the registered one and later see
         * that dispose removed it.
         */
        public final List<Consumer<Object>> consumers = new ArrayList<>();

        /**
         * The adapter calls this method and the remove method by name, so renaming either breaks
         * the lookup.
         */
        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) {
            consumers.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> consumer) {
            consumers.remove(consumer);
        }
    }

    @Test
    public void malwareNoticeGoesToTheFlutterHandlerAndAnErrorReplyIsRaised() {
        DartExecutor messenger = new DartExecutor();
        PluginState state = new PluginState();
        state.context = context;
        // The callback API gets the suffix s, which is why the channel name below ends in .s.
        state.callbackApi = new PigeonCallbackApi(messenger, "s");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.bad";
        info.versionName = "2.0";
        ArrayList<SuspiciousAppInfo> apps = new ArrayList<>(List.of(new SuspiciousAppInfo(info, "sideloaded", Set.of("p"))));
        String channel = "dev.flutter.pigeon.freerasp.TalsecPigeonApi.onMalwareDetected.s";
        List<Object> received = new ArrayList<>();
        // The handler records each message and replies with an empty list, which the adapter
        // treats as success.
        new BasicMessageChannel<Object>(messenger, channel, null).setMessageHandler((message, reply) -> {
            received.add(message);
            reply.reply(List.of());
        });

        new MultiRoleAdapter(0, state).notifyMalwareDetected(apps);
        // The message is a list whose first item is the list of app maps; the first map carries
        // the package name and the reason.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) ((List<?>) received.get(0)).get(0)).get(0);
        assertEquals("com.example.bad", sent.get("packageName"));
        assertEquals("sideloaded", sent.get("reason"));

        // Registering again replaces the handler; a three-item reply is read as an error, and its
        // first item becomes the ErrorPayload code.
        new BasicMessageChannel<Object>(messenger, channel, null).setMessageHandler(
                (message, reply) -> reply.reply(List.of("bad", "refused", "details")));
        ErrorPayload error = assertThrows(ErrorPayload.class, () -> new MultiRoleAdapter(0, state).notifyMalwareDetected(apps));
        assertEquals("bad", error.code);
    }

    @Test
    public void eachOtherRoleReachesItsTarget() throws Exception {
        // The added capability is not named in the result; only the two transports are, vpn before
        // mobile.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(12);
        shadowOf(capabilities).addTransportType(4);
        shadowOf(capabilities).addTransportType(0);
        assertEquals(List.of("vpn", "mobile"), MultiRoleAdapter.getTransportNames(capabilities));

        Trace trace = new Trace("load");
        trace.startTime = new Timer(10);
        trace.endTime = new Timer(35);
        Counter counter = new Counter("hits");
        counter.count.set(3);
        trace.counterNameToCounterMap.put("hits", counter);
        // Role 14 reads the trace: the duration is end minus start, 35 - 10 = 25, and each counter
        // becomes a name-to-count entry.
        TraceMetric metric = new MultiRoleAdapter(14, trace).buildTraceMetric();
        assertEquals(List.of("load", 10L, 25L, Map.of("hits", 3L)),
                List.of(metric.name, metric.clientStartTimeUs, metric.durationUs, metric.counters));

        List<Integer> codes = new ArrayList<>();
        List<List<String>> features = new ArrayList<>();
        // The fake service records the code and feature list of each call it gets.
        Binder service = FakeModuleInstallService.recording(codes, features);
        TaskCompletionSource source = new TaskCompletionSource();
        // With a null client builder, one accept sends a single call with code 2 and the requested
        // feature names, and it completes the task source.
        new MultiRoleAdapter((ClientBuilder) null, new ApiFeatureRequest(List.of("barcode")))
                .accept(new ModuleClient(new ServiceProxy(service)), source);
        assertEquals(List.of(2), codes);
        assertEquals(List.of(List.of("barcode")), features);
        assertTrue(source.getTask().isComplete());

        MeasurementRuntime runtime = new MeasurementRuntime(context);
        MultiRoleAdapter measurement = new MultiRoleAdapter(0, new MeasurementHost(runtime));
        // An event with an empty origin is dropped and logged as one warning; the app event is
        // recorded only once the main looper runs, hence the idle before the checks.
        measurement.logEvent("", "dropped", new Bundle());
        measurement.logEvent("app", "opened", new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("opened"), runtime.events.events);
        assertEquals(1, runtime.log.warning.lines.size());

        LocationTracker tracker = new LocationTracker(context);
        List<ErrorCodes> errors = new ArrayList<>();
        tracker.plugin.errorCallback = errors::add;
        // Turning location off in the shadow makes the availability callback report that services
        // are disabled.
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        new MultiRoleAdapter(0, new LocationAvailability(1000)).onLocationAvailability(tracker);
        assertEquals(List.of(ErrorCodes.locationServicesDisabled), errors);

        ChainedFuture future = new ChainedFuture();
        Completer completer = new Completer();
        new MultiRoleAdapter(0, future).attachCompleter(completer);
        assertSame(completer, future.completer);
        // A completer can be attached only once; a second one throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MultiRoleAdapter(0, future).attachCompleter(new Completer()));

        // The buffer is viewed from position 1, so its capacity is the three bytes 1, 2, 3 and
        // offsets count from there.
        MultiRoleAdapter bytes = new MultiRoleAdapter(ByteBuffer.wrap(new byte[] {0, 1, 2, 3}).position(1));
        assertEquals(3, bytes.getCapacity());
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Offset 1, length 2 feeds bytes 2 and 3; digest() then resets the MessageDigest, so the
        // next updates (byte 1, then byte 3) are checked against the digest of {1, 3}.
        bytes.updateDigests(new MessageDigest[] {digest}, 1, 2);
        assertEquals(ByteString.copyFrom(MessageDigest.getInstance("SHA-256").digest(new byte[] {2, 3})), ByteString.copyFrom(digest.digest()));
        bytes.updateDigests(new MessageDigest[] {digest}, 0, 1);
        bytes.updateDigests(new MessageDigest[] {digest}, 2, 1);
        assertEquals(ByteString.copyFrom(MessageDigest.getInstance("SHA-256").digest(new byte[] {1, 3})), ByteString.copyFrom(digest.digest()));

        // Role 4 wraps an AtomicLong target that increment raises by one.
        MultiRoleAdapter counterRole = new MultiRoleAdapter(4);
        counterRole.increment();
        assertEquals(1L, ((AtomicLong) counterRole.target).get());

        SessionRepository repository = new SessionRepository();
        List<String> closed = new ArrayList<>();
        CaptureSessionImpl session = new CaptureSessionImpl(repository, null, () -> closed.add("session"));
        // The repository lists earlier, session and later in that order, and session is also
        // marked as closing.
        repository.sessions.addAll(List.of(new CaptureSessionImpl(repository, null, () -> closed.add("earlier")), session,
                new CaptureSessionImpl(repository, null, () -> closed.add("later"))));
        repository.closingSessions.add(session);
        // Closing from session closes it and then the session listed before it, leaves the later
        // one open, and empties the closing set.
        new MultiRoleAdapter(0, session).closeAll(null);
        assertEquals(List.of("session", "earlier"), closed);
        assertTrue(repository.closingSessions.isEmpty());

        WindowHandle handle = new WindowHandle();
        List<Object> layouts = new ArrayList<>();
        // The listener is registered through the handle with the Kotlin class of String and a
        // Robolectric activity; the registration it returns undoes this.
        ListenerRegistration registration = new MultiRoleAdapter(0, getClass().getClassLoader()).registerWindowLayoutListener(
                handle, JvmClassMappingKt.getKotlinClass(String.class), Robolectric.buildActivity(Activity.class).get(),
                layout -> layouts.add(layout));
        handle.consumers.get(0).accept("folded");
        assertEquals(List.of("folded"), layouts);
        registration.dispose();
        assertTrue(handle.consumers.isEmpty());

        List<Task> tasks = List.of(new Task());
        // then yields a Task whose result is the task list given to the constructor, and the lazy
        // role returns the value it holds.
        assertEquals(tasks, ((Task) new MultiRoleAdapter(0, tasks).then(null)).getResult());
        assertEquals("held", new MultiRoleAdapter(0, LazyKt.lazyOf("held")).getValue());
    }
}
