/*
 * MessageFactoryRegistry holds a different object in its factories field for each constructor.
 * With 0 it holds a lookup registry for generated messages, with 3 an ArrayDeque used as a stack
 * for balancing rope byte sequences, and with an OutputEncoder the target that its message and
 * group writer writes into.
 */
package app.geo.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** MessageFactoryRegistry in its roles: message-info lookup, rope balancer, and group and message writer. */
public class MessageFactoryRegistryTest {

    @Test
    public void lookupFindsGeneratedMessagesOnly() {
        // The inner registry held in factories is what answers the lookups.
        MessageFactoryRegistry factories = (MessageFactoryRegistry) new MessageFactoryRegistry(0).factories;

        assertTrue(factories.isSupported(ProtoNestedMessage.class));
        MessageInfo info = factories.createMessageInfo(ProtoNestedMessage.class);
        assertSame(new ProtoNestedMessage().invokeMethod(6, null), info.defaultInstance);

        assertFalse(factories.isSupported(String.class));
        // A class that is not a message is refused, with the class name in the exception text.
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
                () -> factories.createMessageInfo(String.class));
        assertEquals("No factory is available for message type: java.lang.String", e.getMessage());
    }

    @Test
    public void balancerKeepsThePiecesBalanced() {
        ByteSequence rope = new ByteSequence(new byte[1]);
        for (int i = 0; i < 7; i++) {
            // Each step puts the rope so far on the left and a 1-byte leaf on the right, giving 8
            // bytes at depth 7 that lean left.
            rope = new RopeByteSequence(rope, new ByteSequence(new byte[1]));
        }
        assertFalse(rope.isBalanced());

        MessageFactoryRegistry balancer = new MessageFactoryRegistry(3);
        ArrayDeque<?> stack = (ArrayDeque<?>) balancer.factories;
        // Its balanced left part (5 bytes, depth 4) stays whole; the three last leaves are pushed on it.
        balancer.pushBalanced(rope);
        assertEquals(List.of(1, 1, 1, 5), sizes(stack));

        // A longer piece merges the shorter ones below it into one balanced rope.
        balancer.pushBalanced(new ByteSequence(new byte[8]));
        // Since 3 + 5 + 8 = 16, the new 8-byte piece absorbs everything below it into one rope.
        assertEquals(List.of(16), sizes(stack));
        assertTrue(((ByteSequence) stack.peek()).isBalanced());
    }

    /**
     * Lists the piece sizes from the deque's head, so the piece pushed last comes first.
     */
    private static List<Integer> sizes(ArrayDeque<?> stack) {
        List<Integer> sizes = new ArrayList<>();
        for (Object piece : stack) {
            sizes.add(((ByteSequence) piece).size());
        }
        return sizes;
    }

    @Test
    public void writesMessagesAndGroupsWithTheirTags() {
        byte[] out = new byte[10];
        MessageFactoryRegistry writer = new MessageFactoryRegistry(new OutputEncoder(out));
        // Each message writes field 1 as varint 150 and reports a size of 3: one tag byte plus two
        // varint bytes.
        SerializationSchema schema = new SerializationSchema() {
            @Override
            public void writeTo(Object message, MessageFactoryRegistry target) {
                OutputEncoder encoder = (OutputEncoder) target.factories;
                encoder.writeTag(1, 0);
                encoder.writeVarint32(150);
            }

            @Override
            public int getSerializedSize(Object message) {
                return 3;
            }
        };
        GeneratedMessageBase message = (GeneratedMessageBase) new ProtoPairMessage().invokeMethod(6, null);

        // As a message, field 2 is tagged 0x12 for length-delimited, followed by the size 3 and
        // then the schema's bytes.
        writer.writeMessage(2, message, schema);
        // As a group, field 3 is wrapped in a start tag 0x1B and an end tag 0x1C, with no length.
        writer.writeGroup(3, message, schema);

        // Varint 150 is 0x96 0x01 and the field-1 varint tag is 0x08, so the ten bytes fill the
        // array exactly.
        assertArrayEquals(new byte[] {0x12, 3, 0x08, (byte) 0x96, 0x01, 0x1B, 0x08, (byte) 0x96, 0x01, 0x1C}, out);
    }
}
