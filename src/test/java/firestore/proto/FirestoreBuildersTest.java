/*
 * Tests the builder classes for Firestore protobuf messages by comparing what they build with
 * messages parsed from hand-assembled wire bytes. The field and textField helpers write one
 * length-delimited field (a tag, a one-byte length, then the data), and parse reads bytes back
 * through the message type's parser. Most tests build once, change the builder, and build again.
 * They then check that the earlier message kept its contents and that built messages survive a
 * round trip through toByteArray.
 */
package firestore.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.primitives.Bytes;
import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.Document;
import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Precondition;
import com.google.firestore.v1.RunAggregationQueryRequest;
import com.google.firestore.v1.StructuredAggregationQuery;
import com.google.firestore.v1.Value;
import com.google.firestore.v1.Write;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Timestamp;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.Test;

public class FirestoreBuildersTest {

  /** Parses bytes as the given message's type, as a reader of the wire form would. */
  @SuppressWarnings("unchecked")
  private static <T extends MessageLite> T parse(T prototype, byte[] bytes) throws Exception {
    // getParserForType returns the parser of the prototype's own type, so the cast back to T
    // matches what is parsed.
    return (T) prototype.getParserForType().parseFrom(bytes);
  }

  /** A length-delimited field: tag, length, UTF-8 text. */
  private static byte[] textField(int tag, String text) {
    return field(tag, text.getBytes(StandardCharsets.UTF_8));
  }

  /** A length-delimited field: tag, length, bytes. */
  private static byte[] field(int tag, byte[] data) {
    // A tag up to 127 fits in one varint byte; a larger one takes two, plus one byte for the
    // length. For example, tag 0x8A (field 17, wire type 2) needs 2 + 1 header bytes.
    byte[] out = new byte[data.length + (tag > 127 ? 3 : 2)];
    int i = 0;
    if (tag > 127) {
      // The low seven bits go first with the continuation bit set, then the remaining bits: tag
      // 138 becomes 0x8A, 0x01. These two bytes cover only tags below 16384.
      out[i++] = (byte) (tag | 0x80);
      out[i++] = (byte) (tag >> 7);
    } else {
      out[i++] = (byte) tag;
    }
    // The length is a single byte, so it is a correct varint only for data under 128 bytes; every
    // payload in these tests is shorter.
    out[i++] = (byte) data.length;
    System.arraycopy(data, 0, out, i, data.length);
    return out;
  }

  private static Write deleteWrite(String path) throws Exception {
    // Tag 0x12 is field 2, length-delimited, which in Write is the path of the document to delete.
    return parse(Write.getDefaultInstance(), textField(0x12, path));
  }

  private static Value stringValue(String text) throws Exception {
    // Field 17 with wire type 2 is Value's string_value, so the result is a Value holding the
    // text.
    return parse(Value.getDefaultInstance(), textField(17 << 3 | 2, text));
  }

  @Test
  public void commitRequestKeepsDatabaseAndWritesInOrderAndRoundTrips() throws Exception {
    Write first = deleteWrite("projects/p/databases/(default)/documents/a/1");
    Write second = deleteWrite("projects/p/databases/(default)/documents/a/2");
    CommitRequestBuilder builder = new CommitRequestBuilder(CommitRequest.getDefaultInstance());
    builder.setDatabase("projects/p/databases/(default)");
    builder.addWrites(first);
    // Built before the second write is added; the later assertion shows that addWrites after build
    // leaves this message unchanged.
    CommitRequest early = (CommitRequest) builder.build();
    builder.addWrites(second);
    CommitRequest request = (CommitRequest) builder.build();

    // Field 1 (tag 0x0a) holds the database name, and each write is another field 2 (tag 0x12)
    // entry, kept in the order added.
    byte[] database = textField(0x0a, "projects/p/databases/(default)");
    byte[] firstWrite = field(0x12, first.toByteArray());
    assertEquals(parse(CommitRequest.getDefaultInstance(), Bytes.concat(database, firstWrite, field(0x12, second.toByteArray()))),
        request);
    // The early request equals the database plus only the first write.
    assertEquals(parse(CommitRequest.getDefaultInstance(), Bytes.concat(database, firstWrite)), early);
    CommitRequest parsed = parse(CommitRequest.getDefaultInstance(), request.toByteArray());
    assertEquals(request, parsed);
    // The round-tripped full request differs from the early one, which lacks the second write.
    assertNotEquals(early, parsed);
  }

  @Test
  public void preconditionSwitchesItsConditionAndLeavesBuiltOnesAlone() throws Exception {
    PreconditionBuilder builder = new PreconditionBuilder(Precondition.getDefaultInstance());
    builder.setExists(true);
    Precondition exists = (Precondition) builder.build();
    Timestamp time = Timestamp.newBuilder().setSeconds(42).build();
    // Setting an update time replaces the exists condition, since both belong to the same oneof.
    builder.setUpdateTime(time);
    Precondition updated = (Precondition) builder.build();

    assertEquals(ConditionTypeCase.EXISTS, exists.getConditionTypeCase());
    // Bytes 0x08, 1 are field 1 as a varint with value 1, that is exists = true.
    assertEquals(parse(Precondition.getDefaultInstance(), new byte[] {0x08, 1}), exists);
    assertEquals(ConditionTypeCase.UPDATE_TIME, updated.getConditionTypeCase());
    // The update time is field 2, holding the encoded Timestamp of 42 seconds.
    assertEquals(parse(Precondition.getDefaultInstance(), field(0x12, time.toByteArray())), updated);
    // A default Precondition has no condition chosen.
    assertEquals(ConditionTypeCase.CONDITIONTYPE_NOT_SET, Precondition.getDefaultInstance().getConditionTypeCase());
  }

  @Test
  public void runAggregationQueryBuilderSetsParentAndQuery() throws Exception {
    RunAggregationQueryBuilder builder = RunAggregationQueryRequest.newBuilder();
    builder.setParent("projects/p/databases/d/documents");
    // Built before the query is set, so it has to stay unequal to the final request.
    RunAggregationQueryRequest parentOnly = (RunAggregationQueryRequest) builder.build();
    StructuredAggregationQuery query = StructuredAggregationQuery.getDefaultInstance();
    builder.setStructuredAggregationQuery(query);
    RunAggregationQueryRequest request = (RunAggregationQueryRequest) builder.build();

    assertEquals(parse(RunAggregationQueryRequest.getDefaultInstance(),
        Bytes.concat(textField(0x0a, "projects/p/databases/d/documents"), field(0x12, query.toByteArray()))), request);
    assertNotEquals(parentOnly, request);
    assertEquals(request, parse(RunAggregationQueryRequest.getDefaultInstance(), request.toByteArray()));
    // Neither transaction nor read time is set, so the consistency oneof reports no case.
    assertEquals(ConsistencySelectorCase.CONSISTENCYSELECTOR_NOT_SET, request.getConsistencySelectorCase());
  }

  @Test
  public void mapValueBuilderPutsRemovesAndAnswersContains() throws Exception {
    Value v1 = stringValue("one");
    Value v2 = stringValue("two");
    MapValueBuilder builder = MapValue.newBuilder();
    builder.putFields("a", v1);
    MapValue withA = (MapValue) builder.build();
    builder.putAllFields(Collections.singletonMap("b", v2));
    // "a" is removed after withA was built, and withA must still hold it.
    builder.removeFields("a");
    MapValue map = (MapValue) builder.build();

    // containsField reads the builder's current map, not the last built message.
    assertFalse(builder.containsField("a"));
    assertTrue(builder.containsField("b"));
    assertEquals(Collections.singletonMap("b", v2), map.getFieldsMap());
    assertEquals(Collections.singletonMap("a", v1), withA.getFieldsMap());
    // Null keys and null values are refused with NullPointerException instead of being stored.
    assertThrows(NullPointerException.class, () -> builder.containsField(null));
    assertThrows(NullPointerException.class, () -> builder.putFields("c", null));
  }

  @Test
  public void mapEntriesOfValueFieldsRoundTrip() throws Exception {
    MapValueBuilder builder = MapValue.newBuilder();
    builder.putFields("name", stringValue("galaxy"));
    // A default Value encodes with no fields, yet the assertions show its entry still comes back
    // present after parsing.
    builder.putFields("empty", Value.getDefaultInstance());
    MapValue map = (MapValue) builder.build();

    MapValue parsed = parse(MapValue.getDefaultInstance(), map.toByteArray());
    assertEquals(map, parsed);
    assertEquals(stringValue("galaxy"), parsed.getFieldsMap().get("name"));
    assertEquals(Value.getDefaultInstance(), parsed.getFieldsMap().get("empty"));
  }

  @Test
  public void builderFromDefaultInstanceBuildsThatMessage() {
    // A builder seeded with the default instance and left unchanged builds a message equal to that
    // instance.
    Document document = (Document) new DocumentBuilder(Document.getDefaultInstance()).build();
    assertEquals(Document.getDefaultInstance(), document);
  }
}
