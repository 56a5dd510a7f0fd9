/*
 * Checks the geo messages' invokeMethod hook, where the method number picks the action. Method 1
 * reads the memoized initialized byte, 2 and 7 set and reset it, 3 gives message info, 4 a new
 * mutable instance, 5 a builder and 6 the registered default. It then checks that builders freeze
 * what they build and swap in a mutable copy before the next write, copying the extension set too.
 */
package app.geo.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The geo messages' invokeMethod hooks, the default-instance registry and their builders. */
public class GeoMessagesTest {

    @Test
    public void invokeMethodAnswersEachMethodNumber() {
        // Method 6 on a new instance gives the shared frozen default.
        GeneratedMessageBase defaultInstance = (GeneratedMessageBase) new ProtoTaggedMessage().invokeMethod(6, null);

        assertEquals((byte) 1, defaultInstance.invokeMethod(1, null));
        assertNull(defaultInstance.invokeMethod(2, defaultInstance));
        MessageInfo info = (MessageInfo) defaultInstance.invokeMethod(3, null);
        assertSame(defaultInstance, info.defaultInstance);
        assertSame(ProviderFilter.KIND_22, info.objects[2]);
        GeneratedMessageBase fresh = (GeneratedMessageBase) defaultInstance.invokeMethod(4, null);
        assertTrue(fresh instanceof ProtoTaggedMessage);
        assertNotSame(defaultInstance, fresh);
        assertTrue(fresh.isMutable());
        // This message's builder carries id 1, while ByteFlagMessage's builder below carries id 0.
        assertEquals(1, ((MergedMessageWrapper) defaultInstance.invokeMethod(5, null)).id);
        // Making a builder leaves the default frozen.
        assertFalse(defaultInstance.isMutable());
        assertSame(defaultInstance, GeneratedMessageBase.getDefaultInstance(ProtoTaggedMessage.class));
        assertNull(defaultInstance.invokeMethod(7, null));
    }

    @Test
    public void memoizedIsInitializedIsSetAndResetByTheUnknownNumber() {
        ByteFlagMessage message = new ByteFlagMessage();
        // Before anything is memoized, method 1 answers 2.
        assertEquals((byte) 2, message.invokeMethod(1, null));

        // Method 2 with a non-null argument memoizes 1.
        message.invokeMethod(2, message);
        assertEquals((byte) 1, message.invokeMethod(1, null));

        // Method 7 answers null and sets the memoized byte to 0.
        assertNull(message.invokeMethod(7, null));
        assertEquals((byte) 0, message.invokeMethod(1, null));
        assertSame(ByteFlagMessage.getDefaultInstance(), message.invokeMethod(6, null));
    }

    @Test
    public void builderBuildsAFrozenCopyOfTheDefault() {
        GeneratedMessageBase defaultInstance = (GeneratedMessageBase) new ProtoIntStringMessage().invokeMethod(6, null);
        MessageWrapper builder = (MessageWrapper) defaultInstance.invokeMethod(5, null);

        // buildPartial returns a frozen copy rather than the default, and build then returns that
        // same object.
        GeneratedMessageBase built = builder.buildPartial();
        assertTrue(built instanceof ProtoIntStringMessage);
        assertNotSame(defaultInstance, built);
        assertFalse(built.isMutable());
        assertSame(built, builder.build());

        // copyOnWriteInternal swaps in a new mutable message, so later edits cannot reach the
        // built one.
        builder.copyOnWriteInternal();
        assertNotSame(built, builder.message);
        assertTrue(builder.message.isMutable());
    }

    @Test
    public void extendableBuilderFreezesAndCopiesItsExtensionsOnWrite() {
        MergedMessageWrapper builder = (MergedMessageWrapper) ByteFlagMessage.getDefaultInstance().invokeMethod(5, null);
        assertEquals(0, builder.id);
        EmptyFieldSet extensions = new EmptyFieldSet();
        ((ExtensionMessage) builder.message).extensions = extensions;

        // Building freezes the extension set, which the built message keeps.
        ExtensionMessage built = (ExtensionMessage) builder.buildPartial();
        assertTrue(extensions.frozen);
        assertFalse(built.isMutable());
        assertSame(built, builder.build());

        // The write copy gets its own unfrozen extension set, while the built message keeps the
        // frozen original.
        builder.copyOnWriteInternal();
        ExtensionMessage copy = (ExtensionMessage) builder.message;
        assertNotSame(built, copy);
        assertTrue(copy.isMutable());
        assertNotSame(extensions, copy.extensions);
        assertFalse(copy.extensions.frozen);
        assertSame(extensions, built.extensions);
        // The copy answers 2 to method 1, as an unmemoized message does.
        assertEquals((byte) 2, copy.invokeMethod(1, null));

        // With no extensions set, the copy keeps the shared EmptyFieldSet.EMPTY rather than a new
        // set.
        MergedMessageWrapper plain = (MergedMessageWrapper) ByteFlagMessage.getDefaultInstance().invokeMethod(5, null);
        plain.build();
        plain.copyOnWriteInternal();
        assertSame(EmptyFieldSet.EMPTY, ((ExtensionMessage) plain.message).extensions);
    }
}
