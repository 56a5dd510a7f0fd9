/*
 * Checks the generated measurement messages through their dynamicMethod hook: each listed class
 * has a registered default instance that answers method codes 1, 3, 4, 5 and 6 and throws on 0, 2
 * and 7. It also checks that EventBundle edits a private copy of its event list rather than the
 * shared empty list. Last, it checks that MapEntryCodec sizes and writes map entries to the same
 * bytes as the protobuf library's MapEntryLite, compared through the write and liteEntry helpers.
 */
package app.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Empty;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

/** The measurement messages' hooks and default instances, EventBundle's edits and the map-entry coding. */
public class MeasurementMessagesTest {

    @Test
    public void eachMessageAnswersItsMethodCodesAndRegistersItsDefault() {
        Class<?>[] types = {ConfigMessage.class, EnumFieldsMessage.class, TwoEnumMessage.class, EventInfo.class,
            EventBundle.class, EventEntry.class};
        for (Class<?> type : types) {
            // Looking up the default instance gives the object that code 6 below must return.
            ProtoMessageBase defaultInstance = ProtoMessageBase.getDefaultInstance(type);
            assertSame(type, defaultInstance.getClass());
            assertSame(defaultInstance, defaultInstance.dynamicMethod(6));
            // Code 1 answers the byte 1, meaning initialized.
            assertEquals((byte) 1, defaultInstance.dynamicMethod(1));
            // Code 3 gives the message info, which points back at the same default.
            assertSame(defaultInstance, ((RawMessageInfo) defaultInstance.dynamicMethod(3)).defaultInstance);
            Object created = defaultInstance.dynamicMethod(4);
            assertSame(type, created.getClass());
            // Code 4 makes a new instance of the same class, not the default itself.
            assertNotSame(defaultInstance, created);
            assertTrue(defaultInstance.dynamicMethod(5) instanceof DefaultInstanceBuilder);
            for (int code : new int[] {0, 2, 7}) {
                try {
                    defaultInstance.dynamicMethod(code);
                    fail(type.getSimpleName() + " answered code " + code);
                } catch (NullPointerException expected) {
                    // the messages handle neither SET_MEMOIZED_IS_INITIALIZED nor GET_PARSER
                }
            }
        }
        ConfigMessage config = (ConfigMessage) ProtoMessageBase.getDefaultInstance(ConfigMessage.class);
        RawMessageInfo info = (RawMessageInfo) config.dynamicMethod(3);
        // Slot 2 of the info's objects is the range verifier for the kind enum, which takes 4 and
        // refuses 5.
        assertSame(EnumRangeVerifier.KIND_VERIFIER, info.objects[2]);
        assertTrue(EnumRangeVerifier.KIND_VERIFIER.isInRange(4));
        assertFalse(EnumRangeVerifier.KIND_VERIFIER.isInRange(5));
        // Unset enum fields read as 1 on the defaults, not 0.
        assertEquals(1, config.getKind());
        assertEquals(1, ((EnumFieldsMessage) ProtoMessageBase.getDefaultInstance(EnumFieldsMessage.class))
            .getPrimaryType());
    }

    @Test
    public void eventBundleIsEditedOnACopyOfTheSharedEmptyList() {
        EventBundle defaultBundle = (EventBundle) ProtoMessageBase.getDefaultInstance(EventBundle.class);
        // A built bundle is a new object, so the edits below cannot reach the registered default.
        EventBundle bundle = (EventBundle) EventBundle.newBuilder().build();
        assertNotSame(defaultBundle, bundle);
        ProtoMessageBase entryDefault = ProtoMessageBase.getDefaultInstance(EventEntry.class);
        EventEntry first = (EventEntry) entryDefault.dynamicMethod(4);
        EventEntry second = (EventEntry) entryDefault.dynamicMethod(4);
        EventEntry third = (EventEntry) entryDefault.dynamicMethod(4);

        bundle.addEvent(first);
        // The first add copies the shared empty list before writing, so neither EMPTY nor the
        // default bundle gains an element.
        assertEquals(0, ProtoArrayList.EMPTY.size());
        assertEquals(0, defaultBundle.getEventsCount());
        bundle.addAllEvents(Arrays.asList(second, third));
        bundle.setEvent(0, third);
        bundle.removeEvent(0);
        // Trace: the list is [first], then [first, second, third]; setting index 0 gives [third,
        // second, third], and removing index 0 leaves [second, third].
        assertEquals(Arrays.asList(second, third), bundle.getEventsList());
        assertSame(third, bundle.getEvents(1));

        bundle.setName("session");
        bundle.setStartTimestampMs(1000L);
        bundle.setDurationMs(250L);
        assertEquals("session", bundle.getName());
        assertTrue(bundle.hasStartTimestampMs());
        assertEquals(1000L, bundle.getStartTimestampMs());
        assertTrue(bundle.hasDurationMs());
        assertEquals(250L, bundle.getDurationMs());
        // The has-flags turn true only through their setters, and appbackgrounded was never set.
        assertFalse(bundle.hasAppbackgrounded());
        // An unset name reads as the empty string.
        assertEquals("", defaultBundle.getName());

        bundle.clearEvents();
        // Clearing puts back the shared frozen EMPTY list instead of emptying the copy.
        assertSame(ProtoArrayList.EMPTY, bundle.getEventsList());
        try {
            bundle.getEventsList().add(first);
            fail("the shared empty list took an element");
        } catch (UnsupportedOperationException expected) {
            // the shared list is frozen
        }
    }

    @Test
    public void mapEntriesAreSizedAndWrittenAsProtobufDoes() throws Exception {
        MapEntryCodec stringToInt = new MapEntryCodec(WireFormat.FieldType.STRING, WireFormat.FieldType.INT32);
        // These are the reference bytes for key "clicks" and value -1; as INT32, -1 is
        // sign-extended to a ten-byte varint, so the value makes up most of the entry size.
        byte[] expected = liteEntry(MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0), "clicks", -1);
        assertEquals(expected.length, MapEntryCodec.computeEntrySize(stringToInt.entryTypes, "clicks", -1));
        assertArrayEquals(expected, write(stringToInt.entryTypes, "clicks", -1));

        MapEntryCodec stringToMessage = new MapEntryCodec(WireFormat.FieldType.STRING, WireFormat.FieldType.MESSAGE);
        ProtoMessageBase message = ProtoMessageBase.getDefaultInstance(EventInfo.class);
        expected = liteEntry(MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Empty.getDefaultInstance()),
            "info", Empty.getDefaultInstance());
        // The default EventInfo encodes like an empty message, so its entry must match one holding
        // a default Empty value.
        assertEquals(expected.length, MapEntryCodec.computeEntrySize(stringToMessage.entryTypes, "info", message));
        assertArrayEquals(expected, write(stringToMessage.entryTypes, "info", message));
    }

    private static byte[] write(EntryTypes types, Object key, Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        MapEntryCodec.writeEntry(output, types, key, value);
        output.flush();
        return bytes.toByteArray();
    }

    /** The entry's own bytes as protobuf-javalite writes it inside a map field. */
    private static <K, V> byte[] liteEntry(MapEntryLite<K, V> entry, K key, V value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        // Written as field 1 of a map, the entry gets a tag and a length prefix, which are read
        // off below.
        entry.serializeTo(output, 1, key, value);
        output.flush();
        CodedInputStream input = CodedInputStream.newInstance(bytes.toByteArray());
        // Skips the tag and reads the length-delimited payload, leaving only the entry's own
        // bytes.
        input.readTag();
        return input.readByteArray();
    }
}
