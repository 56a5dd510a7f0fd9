/*
 * Builds a JSON object from a detail record and an optional expiry, with each JSON key name stored
 * as scrambled bytes that decodeBytes turns back into text in place just before use. The static
 * initializer decodes two more names the same way when the class loads and interns them.
 * decodeBytes runs a state loop that XORs the data with the key, in four-byte little-endian words
 * and single trailing bytes, and can also change key bytes. The private spread and gather helpers
 * move bits between an int and the even or odd bit positions of a long, and they feed the
 * arithmetic behind some key bytes, indices and array lengths.
 */
package app.strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.ArrayUtil;
import app.codec.BitMixer;
import app.codec.IntBits;
import app.codec.IntMixer;
import app.codec.LongMixer;

/**
 * Mutable holder for the two values toJson writes out. Its fields are public and are not checked
 * until serialization.
 */
public final class SettingsJson {
    /** Fixed input to the key derivation of the encoded names. */
    private static final int KEY_SEED = 7;

    /**
     * Must be non-null when toJson runs, because its toString() result is stored.
     */
    public DetailRecord detail;
    /**
     * Null means the expiry key is left out of the JSON entirely.
     */
    public Long expiry;

    static {
        // Decoded in place by decodeBytes with the eight-byte key built below.
        byte[] firstName = {-111, -8, 48, 121, 31, 117};
        byte[] firstKey = new byte[8];
        firstKey[0] = -27;
        firstKey[1] = -111;
        firstKey[2] = 93;
        // Adding two spreadInt results leaves a^b on the even bits and a&b on the odd bits,
        // because each odd bit takes at most one carry. So gathering the even bits gives -1 ^
        // KEY_SEED. For example, 1 + 1 in lane form gives 2: even bit 0 is clear and odd bit 1 is
        // set.
        int index = gatherEvenInt(spreadInt(-1L) + spreadInt(KEY_SEED));
        // The computed index must fall in 0..7. Otherwise the static initializer throws and class
        // initialization fails.
        firstKey[(0xc30c0132 & (index ^ 0xcbba0952) + (index & 0xcbba0952))
                + (KEY_SEED & 0x30044aa0 | 0x38034a80) ^ 0xfb0f4bb1] = 28;
        firstKey[4] = 82;
        firstKey[5] = 6;
        int base = 0x301a4002 & -1828826258 - (KEY_SEED | 0x92fe536f);
        int seedBits = KEY_SEED & 0x20001088;
        long constant = 67114152;
        // The LongMixer result goes only through gatherOddInt, which supplies key byte 6.
        long mixed = LongMixer.mix(spreadByte(constant >>> 24) << 48, spreadInt(constant & 0xffffffL),
                spreadInt(seedBits), 6148914691236517205L);
        firstKey[6] = (byte) (0x341a5487 ^ base + gatherOddInt(mixed));
        firstKey[7] = 90;
        decodeBytes(firstName, firstKey);
        Charset charset = StandardCharsets.UTF_8;
        // intern() puts the decoded text in the JVM string pool.
        new String(firstName, charset).intern();
        // A negative computed length would throw NegativeArraySizeException during class
        // initialization.
        byte[] secondName = new byte[((~KEY_SEED | 0xa78ee981) & 0x2a4223a0)
                + (KEY_SEED & 0x18441220 | 0x54841000) ^ 0x7ec633a6];
        int inverted = ~KEY_SEED | 0x5cdf3cce;
        // By the sum rule noted above, the odd-bit gather yields the AND of the two inputs.
        int low = gatherOddInt(spreadInt(176560192L) + spreadInt(inverted));
        int high = gatherOddInt(spreadInt(33620242L) + spreadInt(KEY_SEED)) | 0x20418192;
        int negated = -low;
        secondName[0] = (byte) (0xd538667e ^ (~negated & high) * 2 - (high ^ negated));
        secondName[1] = -99;
        secondName[2] = -61;
        secondName[3] = -103;
        secondName[4] = 15;
        secondName[5] = -24;
        // decodeBytes reads the key at the same indices as the data, so this length must be at
        // least the data length.
        byte[] secondKey = new byte[((~KEY_SEED | 0x7ece6c8e) & 0x28ca004c)
                + (KEY_SEED & 0x42200140 | 0x53201121) ^ 0x7bea1165];
        secondKey[0] = -33;
        secondKey[1] = -23;
        secondKey[2] = -94;
        secondKey[3] = -19;
        secondKey[4] = 122;
        secondKey[5] = -101;
        secondKey[6] = 58;
        secondKey[7] = 81;
        decodeBytes(secondName, secondKey);
        new String(secondName, charset).intern();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Fresh arrays are built on each call because decodeBytes overwrites both name and key.
        // Decoding an array a second time would scramble it again.
        byte[] detailName = {-8, 2, -25, -34, 45, -3};
        int mask = (~KEY_SEED | 0x91175073) & 0x80521820;
        decodeBytes(detailName, new byte[] {-117, 118, -122, -86,
                (byte) ((KEY_SEED & 0x10400801 | 0x10080405) + ~-mask + 1 ^ 0x905a1c7d), -114, -67, 27});
        Charset charset = StandardCharsets.UTF_8;
        // Throws NullPointerException if detail is null.
        json.put(new String(detailName, charset).intern(), detail.toString());
        if (expiry != null) {
            byte[] expiryName = new byte[6];
            expiryName[0] = -82;
            int index = ((~KEY_SEED | 0x415abe54) & 0x280e0d88) + (KEY_SEED & 0xa90481c8 | 0x81008040);
            // (a|b)-(a&b) equals a^b, so the index is index XOR the constant, and it must land in
            // 0..5.
            expiryName[(index | 0xa90e8dc9) - (index & 0xa90e8dc9)] = 60;
            expiryName[2] = 49;
            expiryName[3] = 102;
            int bits = (~KEY_SEED | 0xfd11cdce) & 0xc1810016;
            expiryName[4] = (byte) ((KEY_SEED & 0x801030) + 536617 - (KEY_SEED & 0x1020) + bits ^ 0xc1893026);
            expiryName[5] = -35;
            int inverted = ~KEY_SEED;
            byte[] expiryKey = new byte[((inverted ^ 0x3b9a670e) + (inverted & 0x3b9a670e) & 0x25241529)
                    + (KEY_SEED + 203755555 - (KEY_SEED | 0xc251023) | 0x8a410002) ^ 0xaf651523];
            expiryKey[0] = -38;
            expiryKey[1] = 85;
            expiryKey[2] = 92;
            expiryKey[3] = 3;
            expiryKey[4] = 84;
            expiryKey[5] = -82;
            expiryKey[6] = -45;
            expiryKey[7] = 11;
            decodeBytes(expiryName, expiryKey);
            // org.json keeps the Long as a numeric value, not a string.
            json.put(new String(expiryName, charset).intern(), expiry);
        }
        return json;
    }

    /**
     * Decodes input in place, because data aliases input. The key must be at least as long as
     * input, and key bytes near the end may be modified. Input shorter than four bytes skips the
     * word step.
     */
    public static void decodeBytes(byte[] input, byte[] key) {
        byte[] source = input;
        byte[] data = null;
        int tailOffset = 0;
        int position = 0;
        int pendingTail = 0;
        int state = -585497720;
        byte[] keyBytes = null;
        // Flattened state machine: every pass derives the branch to run from the current state.
        while (true) {
            // Each pass rebuilds the selector from state through IntBits.mix, so the case that
            // runs depends only on the state value set by the previous pass.
            int highBits = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int masked = ~((~shifted | 0xf1cb17fb | highBits) - (shifted & 0xf1cb17fb | highBits));
            int mixed = -1081514022 - (masked & 2 | -10362931 - masked);
            int selector = IntBits.mix(mixed | 0xe67a7917, mixed, -428181225);
            int nextState = 2100390411;
            // This is the default next state. Cases that break out of the switch instead get
            // -2079636786 at the bottom of the loop.
            state = -897645243;
            int hasWords = 1;
            switch (selector) {
                case -1819084085: {
                    int length = data.length;
                    int negOffset = 0 - tailOffset;
                    int lengthCopy = data.length;
                    int offset = 0 - negOffset;
                    // Index and write slot both reduce to length - tailOffset.
                    byte dataByte = data[(lengthCopy & ~offset) - (~lengthCopy & offset)];
                    int dataLength = data.length;
                    byte keyByte = keyBytes[(dataLength | negOffset) - (0x9bfb9859 & ~negOffset & dataLength)
                            + ((negOffset | 0x9bfb9859) & dataLength)];
                    // 2(k|d) - k - d equals k ^ d, so this XORs one trailing data byte with its
                    // key byte.
                    data[(length | negOffset) * 2 - (length ^ negOffset)] = (byte) ((byte) ((byte) ((byte) 2
                            * (byte) (keyByte | dataByte)) - (byte) keyByte) - (byte) dataByte);
                    // For tailOffset 1..3 this gives tailOffset-1. For example, 3 gives 4-(2|2)=2.
                    pendingTail = 4 - (5 - tailOffset | tailOffset & 2);
                    long current = tailOffset;
                    long limit = 2;
                    int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        nextState = -897645243;
                    }
                    if (below != 0) {
                        state = nextState;
                        continue;
                    }
                    break;
                }
                case -1350640889: {
                    int length = input.length;
                    int negRemainder = 0 - input.length % 4;
                    // The expression reduces to length - length % 4. Length 6 gives 4, so words
                    // are processed; length 3 gives 0, so the word step is skipped.
                    if ((length | negRemainder) - (0x3831aa16 & ~negRemainder & length)
                            + ((negRemainder | 0x3831aa16) & length) <= 0) {
                        hasWords = 0;
                    }
                    state = hasWords != 0 ? -897645243 : 1251644638;
                    if (hasWords != 0) {
                        state = -1469476344;
                    }
                    // The other cases dereference data and keyBytes, which stay null until this
                    // step runs.
                    keyBytes = key;
                    data = source;
                    position = 0;
                    continue;
                }
                case -477594107: {
                    int length = data.length;
                    int negOffset = 0 - tailOffset;
                    // keyIndex reduces to length - tailOffset. otherKeyByte is read from that same
                    // slot before the write.
                    int keyIndex = (length | negOffset) - (0xe14783f0 & ~negOffset & length)
                            + ((negOffset | 0xe14783f0) & length);
                    byte keyByte = keyBytes[keyIndex];
                    int lengthCopy = data.length;
                    byte otherKeyByte = keyBytes[(negOffset | lengthCopy) * 2 - (lengthCopy ^ negOffset)];
                    int negated = (byte) 0 - (byte) keyByte;
                    int combined = negated | otherKeyByte;
                    // This reduces to otherKeyByte + keyByte, which doubles the key byte mod 256.
                    // For example, 0x50 becomes 0xa0.
                    keyBytes[keyIndex] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                            + (byte) (otherKeyByte ^ negated ^ combined));
                    state = -1057239115;
                    continue;
                }
                case 769572960:
                    return;
                case 783648904: {
                    // Combines one four-byte little-endian word of the key into the data.
                    int index3 = position + 4 + (-1 - position | 0xfffffffc);
                    byte keyTop = keyBytes[index3];
                    // For a sign-extended byte both branches reduce to keyTop << 24. For example,
                    // -1 gives 0xff000000.
                    int keyTopBits = (keyTop & 0x1000000) * (keyTop | 0x1000000)
                            + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int evenBit = position & 2;
                    // evenBit and position&1 are zero for a word-aligned position, so index2 is
                    // position+2 and index1 is position+1.
                    int index2 = position + 2 - evenBit;
                    int keyByte2 = keyBytes[index2] & 0xff;
                    // keyByte2 is below 0x10000, so the mask term is 0x10000 and this is a left
                    // shift by 16. For example, 0x12 becomes 0x120000.
                    int keyBits2 = keyByte2 * (~keyByte2 & 0x10000);
                    int keyUpper = ~((keyTopBits | (~keyBits2 | 0x1bdaa809)) - (keyBits2 & 0x1bdaa809 | keyTopBits));
                    int index1 = position + 1 - (position & 1);
                    int keyByte1 = keyBytes[index1] & 0xff;
                    int keyBits1 = keyByte1 * (~keyByte1 & 0x100);
                    int keyPartial = ~((keyUpper | (~keyBits1 | 0x4f34c9ef)) - (keyBits1 & 0x4f34c9ef | keyUpper));
                    int keyByte0 = keyBytes[position] & 0xff;
                    int keyWord = IntMixer.mix(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                    byte dataTop = data[index3];
                    int dataTopBits = (dataTop & 0x1000000) * (dataTop | 0x1000000)
                            + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                    int dataByte2 = data[index2] & 0xff;
                    int dataBits2 = dataByte2 * (~dataByte2 & 0x10000);
                    int dataUpper = BitMixer.mix(~dataTopBits & 0x622bed86 & dataBits2, dataBits2, dataTopBits,
                            (dataTopBits | 0x622bed86) & dataBits2);
                    int dataByte1 = data[index1] & 0xff;
                    int dataBits1 = dataByte1 * (~dataByte1 & 0x100);
                    int dataPartial = ~((dataUpper | (~dataBits1 | 0x853f6546)) - (dataBits1 & 0x853f6546 | dataUpper));
                    int dataByte0 = data[position] & 0xff;
                    int dataWord = IntMixer.mix(dataPartial, dataByte0, 1, -1 - dataPartial | -1 - dataByte0);
                    double keyValue = keyWord;
                    // Both comparisons with NaN are false, so the comparison gives 1 and >>>31
                    // gives 0, leaving keyWord unshifted.
                    int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    // a + b - 2(a&b) equals a ^ b, so the data word is XORed with the key word.
                    int result = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                    // The result is written back little-endian, with the low byte at position.
                    data[position] = (byte) result;
                    data[index1] = (byte) (result >>> 8);
                    data[index2] = (byte) (result >>> 16);
                    data[index3] = (byte) (result >>> 24);
                    // With evenBit zero this becomes position+4. For example, 0 becomes 4.
                    position = -11 - (-15 - position | evenBit);
                    int length = data.length;
                    int tailLength = ArrayUtil.tailLength(data.length);
                    long current = position;
                    // This equals (length & ~tailLength) - (tailLength & ~length), the bound for
                    // the word loop.
                    long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                    int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        state = 1251644638;
                    }
                    if (below != 0) {
                        state = -1469476344;
                        continue;
                    }
                }
                // falls through
                default:
                    // Cases that fall through here loop again with the state they set.
                    continue;
                case 1758587480: {
                    int length = data.length;
                    int negTail = 0 - pendingTail;
                    // The index reduces to length - pendingTail. Every comparison with NaN is
                    // false, so the else branch always runs.
                    double value = keyBytes[(length | negTail) - (0x310b7971 & ~negTail & length)
                            + ((negTail | 0x310b7971) & length)];
                    if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                        state = -897645243;
                    } else {
                        state = -1057239115;
                    }
                    // tailOffset counts back from the end of data for the single-byte cases.
                    tailOffset = pendingTail;
                    continue;
                }
                case 2013813686: {
                    // The count of bytes after the last whole word. Zero sends the loop to
                    // nextState.
                    pendingTail = data.length % 4;
                    long current = pendingTail;
                    long limit = 1;
                    int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        nextState = -897645243;
                    }
                    if (below != 0) {
                        state = nextState;
                        continue;
                    }
                    break;
                }
            }
            // Cases that break out of the switch continue with this state.
            state = -2079636786;
        }
    }

    /** Spreads the low eight bits of value over the even bits of a 16-bit lane. */
    private static long spreadByte(long value) {
        // Copies the byte into all eight bytes and keeps bit i in byte i. The multiply then moves
        // bit i to bit 2i after the shift. For example, 3 becomes 0x5.
        return ((value & 0xffL) * 0x0101010101010101L & 0x8040201008040201L) * 0x0102040810204081L >>> 49 & 0x5555L;
    }

    /** Spreads the low 32 bits of value over four 16-bit lanes, one byte per lane. */
    private static long spreadInt(long value) {
        // Each byte of the input fills its own 16-bit lane, with the most significant byte in the
        // top lane.
        return spreadByte(value >>> 24) << 48 | spreadByte(value >>> 16) << 32
                | spreadByte(value >>> 8) << 16 | spreadByte(value);
    }

    /** Gathers the even bits of the low 16-bit lane into a byte. */
    private static long gatherEven(long lane) {
        long bits = lane & 0x5555L;
        // These steps halve the gaps between kept bits each time. For example, lane 0x5 gives 0x7,
        // masked to 0x3, so the result is 3.
        bits = (bits >>> 1 | bits) & 0x33333333L;
        bits = (bits >>> 2 | bits) & 0xf0f0f0fL;
        return (bits >>> 4 | bits) & 0xff00ffL;
    }

    /** Gathers the odd bits of the low 16-bit lane into a byte. */
    private static long gatherOdd(long lane) {
        long bits = lane & 0xaaaaL;
        // Shifting by one moves odd bits onto even slots before the same compaction. For example,
        // 0xa gives 3.
        bits = (bits >>> 2 | bits >>> 1) & 0x33333333L;
        bits = (bits >>> 2 | bits) & 0xf0f0f0fL;
        return (bits >>> 4 | bits) & 0xff00ffL;
    }

    /** Gathers the even bits of all four lanes into an int. */
    private static int gatherEvenInt(long value) {
        // Each gathered lane fits in one byte, so the four shifted lanes do not overlap.
        return (int) (gatherEven(value >>> 48) << 24 | gatherEven(value >>> 32) << 16
                | gatherEven(value >>> 16) << 8 | gatherEven(value));
    }

    /** Gathers the odd bits of all four lanes into an int. */
    private static int gatherOddInt(long value) {
        // Applied to a sum of two spreadInt values, this returns the AND of the two originals.
        return (int) (gatherOdd(value >>> 48) << 24 | gatherOdd(value >>> 32) << 16
                | gatherOdd(value >>> 16) << 8 | gatherOdd(value));
    }
}
