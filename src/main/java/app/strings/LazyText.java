/*
 * Returns a shared, lazily computed value as a String, after checking it is non-null with a
 * message string built at runtime. The message comes from two 13-byte arrays, a cipher array and a
 * key array, each with a few bytes derived from this class's hash and name length. A while/switch
 * state machine steers the steps: one case binds the arrays, one combines them byte by byte in
 * place, and one builds the message and returns. All shared state lives in locals of text(), so
 * each call rebuilds the message from scratch.
 */
package app.strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.codec.BitOps;
import kotlin.LazyKt;
import app.hash.ClassHash;
import app.init.Initializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class LazyText {
    /**
     * Kotlin's lazy runs the Initializer on the first getValue and hands back the same object
     * afterwards; the field is public, so other code can read the same instance.
     */
    public static final Lazy lazy = LazyKt.lazy(new Initializer(1));

    /**
     * The message bytes depend on LazyText's class hash and name length, so renaming or moving the
     * class changes the message this method produces.
     */
    public static String text() {
        // The value is fetched before any message work, so the lazy initializer has already run by
        // the time the null check happens.
        Object value = LazyText.lazy.getValue();
        // Key bytes depend on this class's hash and name length
        int seedA = ((ClassHash.of(LazyText.class, -1) | 0xc91dae52) & 0x81913401)
                + (LazyText.class.getName().length() & 0x22841003 | 0x2204c012);
        int firstKeyByte = BitOps.mix(~seedA | 0xa395f41c, -1550453732 - seedA);
        int maskB = (ClassHash.of(LazyText.class, -1) | 0xb0cd5786) & 0x23e01128;
        int nameBits = LazyText.class.getName().length() & 0x326842c;
        long constA = 67535876;
        long nameBitsLong = nameBits;
        // Each byte of constA and nameBits is spread to even bit positions by the
        // multiply-and-mask trick, so 0xFF becomes 0x5555 in its own 16-bit lane; the two spread
        // values are summed and 0x5555555555555555 is added.
        long interleavedA = ((((constA >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48 | ((((constA >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((constA >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((constA & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                + ((((nameBitsLong >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48 | ((((nameBitsLong >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((nameBitsLong >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((nameBitsLong & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                + 6148914691236517205L;
        // Each 16-bit lane keeps only its odd bits (0xaaaa), which are squeezed into pairs, then
        // nibbles, and then packed into one byte of compactedA.
        long a48 = interleavedA >>> 48 & 0xaaaaL;
        long a48Pairs = (a48 >>> 2 | a48 >>> 1) & 0x33333333L;
        long a48Nibbles = (a48Pairs >>> 2 | a48Pairs) & 0xf0f0f0fL;
        long a32 = interleavedA >>> 32 & 0xaaaaL;
        long a32Pairs = (a32 >>> 2 | a32 >>> 1) & 0x33333333L;
        long a32Nibbles = (a32Pairs >>> 2 | a32Pairs) & 0xf0f0f0fL;
        long a16 = interleavedA >>> 16 & 0xaaaaL;
        long a16Pairs = (a16 >>> 2 | a16 >>> 1) & 0x33333333L;
        long a16Nibbles = (a16Pairs >>> 2 | a16Pairs) & 0xf0f0f0fL;
        long a0 = interleavedA & 0xaaaaL;
        long a0Pairs = (a0 >>> 2 | a0 >>> 1) & 0x33333333L;
        long a0Nibbles = (a0Pairs >>> 2 | a0Pairs) & 0xf0f0f0fL;
        int compactedA = (int) ((a0Nibbles >>> 4 | a0Nibbles) & 0xff00ffL | (((a16Nibbles >>> 4 | a16Nibbles) & 0xff00ffL) << 8
                | (((a32Nibbles >>> 4 | a32Nibbles) & 0xff00ffL) << 16 | ((a48Nibbles >>> 4 | a48Nibbles) & 0xff00ffL) << 24)));
        int negMaskB = -maskB;
        // Only the first byte and the byte at index 11 are computed; the other eleven are fixed,
        // so the array always has 13 bytes to match key.
        byte[] cipher = {(byte) firstKeyByte, 40, 36, -36, 49, -40, -91, 123, 51, -46, -9,
                (byte) (0xd8196ac5 ^ (compactedA ^ negMaskB) - (negMaskB & ~compactedA) * 2), 25};
        int seedC = (ClassHash.of(LazyText.class, -1) | 0xfffffdff) + 1210225153;
        int nameLength = LazyText.class.getName().length();
        long constB = 33563264;
        long nameLengthLong = nameLength;
        long interleavedB = ((((constB >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48 | ((((constB >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((constB >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((constB & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                + ((((nameLengthLong >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48 | ((((nameLengthLong >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((nameLengthLong >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((nameLengthLong & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
        long b48 = interleavedB >>> 48 & 0xaaaaL;
        long b48Pairs = (b48 >>> 2 | b48 >>> 1) & 0x33333333L;
        long b48Nibbles = (b48Pairs | b48Pairs >>> 2) & 0xf0f0f0fL;
        long b32 = interleavedB >>> 32 & 0xaaaaL;
        long b32Pairs = (b32 >>> 2 | b32 >>> 1) & 0x33333333L;
        long b32Nibbles = (b32Pairs >>> 2 | b32Pairs) & 0xf0f0f0fL;
        long b16 = interleavedB >>> 16 & 0xaaaaL;
        long b16Pairs = (b16 >>> 2 | b16 >>> 1) & 0x33333333L;
        long b16Nibbles = (b16Pairs >>> 2 | b16Pairs) & 0xf0f0f0fL;
        long b0 = interleavedB & 0xaaaaL;
        long b0Pairs = (b0 >>> 2 | b0 >>> 1) & 0x33333333L;
        long b0Nibbles = (b0Pairs | b0Pairs >>> 2) & 0xf0f0f0fL;
        // key has the same length as cipher, which the in-place loop relies on, because it indexes
        // both arrays with the same index.
        byte[] key = {(byte) (0x6a22b2eb ^ seedC + ((int) ((b0Nibbles | b0Nibbles >>> 4) & 0xff00ffL | (((b16Nibbles >>> 4 | b16Nibbles) & 0xff00ffL)
                << 8 | (((b32Nibbles >>> 4 | b32Nibbles) & 0xff00ffL) << 16) + (((b48Nibbles | b48Nibbles >>> 4) & 0xff00ffL) << 24))) | 0x22002083)),
                77, 80, -118, 80, -76, -48, 30, 27, -4, -39, -57, 48};
        byte[] keyBuf = null;
        // The loop starts from this state; each pass maps state through a fixed scramble to pick
        // the next case.
        int state = -1850458006;
        int index = 0;
        int nextIndex = 0;
        byte[] dataBuf = null;
        // State machine that decodes the check message in place
        while (true) {
            int stateShift = state >>> 8;
            // stateMix and stateHash depend only on state, so a given state always leads to the
            // same case.
            int stateMix = stateShift - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | stateShift);
            int stateHash = -1700147435 - (stateMix & 2 | 2028104049 - stateMix);
            switch (0xaebb822b ^ ~stateHash + (stateHash | 1) * 2) {
                case -1940167324:
                    {
                        byte keyByte = keyBuf[index];
                        int negated = (byte) 0 - (byte) keyByte;
                        // By the identity (a & ~b) - (~a & b) = a - b with b = -a, this stores 2 *
                        // keyByte truncated to a byte; for example 80 becomes -96.
                        keyBuf[index] = (byte) ((byte) (keyByte & ~negated) - (byte) (~keyByte & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double probe = (byte) keyBuf[nextIndex];
                        int inRange;
                        // Every ordered comparison with NaN is false, so the ternary yields 1 and
                        // inRange is always 1, which means state is always set to 614229416.
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                            inRange = 0;
                        } else {
                            inRange = 1;
                        }
                        state = inRange != 0 ? -1396193641 : 427928065;
                        if (inRange != 0) {
                            state = 614229416;
                        }
                        index = nextIndex;
                        continue;
                    }
                case 399486784:
                    {
                        Charset charset = StandardCharsets.UTF_8;
                        // The bytes decoded in cipher form the UTF-8 message; checkNotNull throws
                        // a NullPointerException with that message when value is null.
                        Intrinsics.checkNotNull(value, new String(cipher, charset).intern());
                        return (String) value;
                    }
                case 585276366:
                    // The arrays are bound here and nextIndex is reset, so a later combining step
                    // starts at index 0.
                    keyBuf = key;
                    dataBuf = cipher;
                    nextIndex = 0;
                    break;
                case 1733787683:
                    {
                        byte dataByte = dataBuf[index];
                        byte keyByte = keyBuf[index];
                        // key + data - 2 * (key & data) equals key XOR data, so each cipher byte
                        // is replaced in place by its XOR with the matching key byte.
                        dataBuf[index] = (byte) ((byte) ((byte) keyByte + (byte) dataByte) - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // This equals index + 1: for index 4 it gives 5 + 0, and for index 5 it
                        // gives 4 + 2 = 6.
                        nextIndex = (index ^ 1) + (index & 1) * 2;
                        long nextLong = nextIndex;
                        long lengthLong = dataBuf.length;
                        // The compare gives -1 only when nextIndex < length, and its sign bit
                        // after >>> 31 is 1 only then, so the loop continues while bytes remain;
                        // at 13 control falls into default.
                        if (((nextLong < lengthLong ? -1 : nextLong == lengthLong ? 0 : 1) >>> 31 & 1) != 0) {
                            break;
                        }
                    }
                default:
                    // Any unmatched state, as well as a finished combining step, is sent to this
                    // fixed state.
                    state = -1396193641;
                    continue;
            }
            // A case that ends with break, rather than continue or return, reaches this line,
            // which sets the next state.
            state = 1985663266;
        }
    }
}
