/*
 * Holds an int array, writes it into a JSON object under a name built at run time, and gives the
 * holder value-based equality over that array. Each string the class needs is kept as a data byte
 * array and a key byte array of fixed values. The static decrypt routine transforms the data in
 * place before the bytes are read as UTF-8. decrypt is a loop driven by one state int, with a case
 * for whole 4-byte blocks and a case for each trailing byte. populate looks up an array under one
 * decoded name, appends the values, and stores the array under a second decoded name.
 */
package app.strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.ArrayMath;
import app.codec.ArrayUtil;
import app.codec.ClassHasher;
import app.codec.IndexMixer;
import app.codec.IntMath;
import app.codec.IntMixer;
import app.codec.LongMixer;
import app.meta.ClassCodes;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so the class test in equals can only match an exact IntArrayHolder instance.
 */
public final class IntArrayHolder implements ChangeListener
{
    /**
     * Stored by reference as passed, so later changes the caller makes to the array show up in
     * populate, equals and hashCode. A null array makes populate throw when it iterates, while
     * equals and hashCode use the Arrays helpers, which accept null.
     */
    public final int [] values;

    public IntArrayHolder(final int [] values)
    {
        // decrypt reads the key at the same positions it uses for the data, so the key must be at
        // least as long as the data; here both are 23 bytes.
        byte data[] = new byte[23];
        byte key[] = new byte[23];
        data[0] = -78;
        data[1] = 112;
        data[2] = 66;
        data[3] = -4;
        data[4] = -92;
        data[5] = 52;
        data[6] = 26;
        data[7] = -25;
        data[8] = 93;
        data[9] = 89;
        data[10] = 68;
        // Both values keep only masked bits: one from the class code, the other from the class
        // name length ORed with fixed bits.
        int classBits = (ClassCodes.code(IntArrayHolder.class, -1) | 0xe709550b) & 0xa2806181;
        int lengthBits = IntArrayHolder.class.getName().length() & 0x802280 | 0xc110208;
        int negated = -classBits;
        int combined = negated | lengthBits;
        // Since combined is negated | lengthBits, the expression reduces to lengthBits - negated,
        // which is lengthBits + classBits.
        int sum = combined - negated * 2 + (negated ^ lengthBits ^ combined);
        // Of indices 0 to 22, only 11 gets no literal assignment here; this byte's index goes
        // through ArrayUtil.combine instead of being written out.
        data[ArrayUtil.combine(sum | 0xae916382, -1366203518, sum)] = 88;
        data[12] = 103;
        data[13] = 117;
        data[14] = 73;
        data[15] = 41;
        data[16] = -26;
        data[17] = -55;
        data[18] = -86;
        data[19] = -42;
        data[20] = 107;
        data[21] = -56;
        data[22] = 13;
        key[0] = 48;
        key[1] = 59;
        key[2] = -43;
        key[3] = 42;
        key[4] = 61;
        key[5] = 80;
        key[6] = -23;
        key[7] = 29;
        key[8] = 100;
        key[9] = 52;
        key[10] = -62;
        key[11] = -45;
        key[12] = 101;
        key[13] = 4;
        key[14] = -14;
        // Slot 15 is the only key slot without a literal index. Its index comes from the class
        // name length and constants, so a class name of a different length can move where this
        // byte lands.
        key[((((~(IntArrayHolder.class.getName().length()) | 0x7159fd21) & 0x4931204c)) + ((IntArrayHolder.class.getName().length() & 0x820054c) | 0xc700)) ^ 0x4931e743] = -27;
        key[16] = -23;
        key[17] = -34;
        key[18] = 120;
        key[19] = 92;
        key[20] = 5;
        key[21] = -68;
        key[22] = 126;
        decrypt(data, key);
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset).intern();

        this.values = values;
    }

    // Decodes data in place using key.
    public static void decrypt(byte[] data, byte[] key) {
        // keyBytes and dataBytes start null and are bound in the setup case, so the cases that
        // index them assume that case has run. remaining, tail and offset carry progress from one
        // pass to the next.
        byte[] source = data;
        byte[] keyBytes = null;
        int state = -1003175592;
        int remaining = 0;
        int tail = 0;
        int offset = 0;
        byte[] dataBytes = null;
        // Each pass scrambles state into a case label. Every case either sets state and continues,
        // or breaks to the reset after the switch. Only case 1870596681 leaves the loop.
        while (true) {
            // Whether bit 24 of state is set or clear, one product is zero and the other is state
            // times 2^24, so high equals state << 24.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int selector = -1171264002 - (folded & 2 | -130029571 - folded);
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                case -1922532006:
                    {
                        int length = dataBytes.length;
                        int negRemaining = 0 - remaining;
                        double probe = keyBytes[IndexMixer.mix(length & 2 | IntMath.combine(negRemaining, length), negRemaining * 3)];
                        // Every comparison with NaN is false, so the ternary yields 1 and this
                        // test always takes the else branch. The probe byte never changes the
                        // chosen state.
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                            state = -1671996003;
                        } else {
                            state = 935800592;
                        }
                        // tail takes a snapshot of remaining, which the trailing-byte case then
                        // counts down.
                        tail = remaining;
                        continue;
                    }
                case -1486048729:
                    {
                        int length = data.length;
                        // The two negations cancel, so remainder is data.length % 4. (length &
                        // ~remainder) - (~length & remainder) equals length - remainder, so
                        // hasBlocks is 1 exactly when there is at least one whole 4-byte block; a
                        // 3-byte array gives 0.
                        int remainder = 0 - (0 - data.length % 4);
                        int hasBlocks;
                        if ((length & ~remainder) - (~length & remainder) <= 0) {
                            hasBlocks = 0;
                        } else {
                            hasBlocks = 1;
                        }
                        // With no whole block, the state chosen here is immediately replaced by
                        // -10521562.
                        state = hasBlocks != 0 ? -1515449616 : 935800592;
                        if (hasBlocks == 0) {
                            state = -10521562;
                        }
                        // Setup binds the working arrays to the caller's arrays, so all later
                        // writes land in data and key themselves, and the block offset starts at
                        // 0.
                        keyBytes = key;
                        dataBytes = source;
                        offset = 0;
                        continue;
                    }
                case -497756741:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - tail;
                        // index reduces to length - tail, and the second index works out to the
                        // same position once its masked terms cancel. So current and other are the
                        // same key byte.
                        int index = (length | negTail) * 2 - (length ^ negTail);
                        byte current = keyBytes[index];
                        int otherLength = dataBytes.length;
                        byte other = keyBytes[(negTail | otherLength) - (0x45569591 & ~negTail & otherLength) + ((negTail | 0x45569591) & otherLength)];
                        // With other equal to current, other ^ ~current is -1, so the stored value
                        // is -1 + 2*current + 1, twice the key byte modulo 256; for example, 0x41
                        // becomes 0x82.
                        keyBytes[index] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                        break;
                    }
                case 256719606:
                    {
                        // For an offset that is a multiple of 4, index3, index2 and index1 come
                        // out as offset + 3, offset + 2 and offset + 1. With offset 8 they are 11,
                        // 10 and 9.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = keyBytes[index3];
                        // By the same two-product form as for state, keyHigh is keyByte3 << 24,
                        // whatever its sign.
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetPlusTwo = offset + 2;
                        int index2 = offsetPlusTwo - (offset & 2);
                        // Masking with 0xff removes sign extension, and ~keyByte2 always has bit
                        // 16 set for a value in 0..255, so keyMid is keyByte2 << 16. keyLow below
                        // is likewise keyByte1 << 8.
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = IntMixer.mix(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                        int index1 = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        // (~keyUpper | keyLow) is ~(keyUpper & ~keyLow), so keyLow - 1 minus it
                        // equals keyLow | keyUpper.
                        int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyPartial | 0xd2faa664)) - (keyPartial & 0xd2faa664 | keyByte0));
                        // The data word is read from the same four positions as the key word, so
                        // key and data bytes at equal indices end up in one combined result.
                        byte dataByte3 = dataBytes[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = dataBytes[index2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataByte1 = dataBytes[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = dataBytes[offset] & 0xff;
                        double keyValue = keyWord;
                        // The NaN comparison again yields 1, and 1 >>> 31 is 0, so the shift is by
                        // zero and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataPartial = -659933419 - (1983400305 - dataHigh | dataHigh & 2);
                        int dataMixed = (dataPartial ^ ~dataMid) + (dataPartial | dataMid) * 2 + 1;
                        int dataSum = (dataMixed ^ dataByte0) + (dataMixed & dataByte0) * 2;
                        int dataWord = (dataSum | dataLow) - (0x8249843b & ~dataLow & dataSum) + ((dataLow | 0x8249843b) & dataSum);
                        int result = ArrayUtil.combine(shiftedKey | dataWord, shiftedKey, dataWord);
                        // The result is written back little-endian: low byte at offset, top byte
                        // at offset + 3. It overwrites the four data bytes just read.
                        dataBytes[offset] = (byte) result;
                        dataBytes[index1] = (byte) (result >>> 8);
                        dataBytes[index2] = (byte) (result >>> 16);
                        dataBytes[index3] = (byte) (result >>> 24);
                        // (offset ^ 4) + (offset & 4) * 2 is offset + 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = dataBytes.length;
                        int negRemainder = 0 - dataBytes.length % 4;
                        long position = offset;
                        // limit is length + negRemainder, the length rounded down to a multiple of
                        // 4. With 23 bytes it is 20, so blocks start at 0, 4, 8, 12 and 16, and
                        // bytes 20 to 22 are left for the trailing-byte case.
                        long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                        // Only the -1 outcome has bit 31 set, so more is 1 exactly when offset <
                        // limit.
                        int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // remaining is the number of bytes past the last whole block, 0 to 3. none
                        // is 1 only when that count is 0, meaning the length is a multiple of 4.
                        remaining = dataBytes.length % 4;
                        long count = remaining;
                        long one = 1;
                        int none = 1 & (count < one ? -1 : count == one ? 0 : 1) >>> 31;
                        if (none != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (none != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - tail;
                        // position is tail, and the data read index, the key index and the write
                        // index all reduce to length - tail. In a 23-byte array with tail 3, byte
                        // 20 is rewritten from itself and key byte 20.
                        int position = 0 - negTail;
                        int combined = position | length;
                        int sourceLength = dataBytes.length;
                        byte current = dataBytes[(position ^ sourceLength) - (~sourceLength & position) * 2];
                        int keyLength = dataBytes.length;
                        byte keyByte = keyBytes[(negTail | keyLength) * 2 - (keyLength ^ negTail)];
                        dataBytes[combined - position * 2 + (length ^ position ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ current ^ 1);
                        // ~tail + tail * 2 is tail - 1, so remaining drops by one per trailing
                        // byte. last is 1 when tail was below 2, so the byte just handled was the
                        // final one.
                        remaining = ~tail + tail * 2;
                        long count = tail;
                        long two = 2;
                        int last = 1 & (count < two ? -1 : count == two ? 0 : 1) >>> 31;
                        if (last != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (last != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                default:
                    break;
            }
            // Reached through break, from the key-doubling case and from the default label.
            state = 935800592;
        }
    }

    /**
     * Decodes a name and takes the JSON array stored under it, or a new one, then appends every
     * value. It then decodes a second name and stores the array under it. A null jsonObject fails
     * at the first lookup.
     */
    @Override
    public final void populate(final JSONObject jsonObject) throws JSONException
    {
        // An 8-byte key works with 4-byte data because decrypt reads the key only at data
        // positions 0 to 3.
        byte data[] = new byte[4];
        byte key[] = new byte[8];
        data[0] = -59;
        data[1] = 42;
        data[2] = -48;
        data[3] = 84;
        key[0] = 3;
        key[1] = 107;
        key[2] = 45;
        // Key slot 3 is the only one here without a literal index; its index depends on the class
        // name length.
        key[(((~IntArrayHolder.class.getName().length() | 0x3eeff13d) & 0x710c1) + (IntArrayHolder.class.getName().length() & 0x40041d2 | 0x4204112)) ^ 0x42751d0] = -39;
        key[4] = 119;
        key[5] = 57;
        key[6] = -39;
        key[7] = -90;
        decrypt(data, key);
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset).intern();

        // This pair decodes to the name used for the lookup below. The charset from above is
        // reused.
        data = new byte[21];
        key = new byte[21];
        data[0] = 104;
        data[1] = -50;
        data[2] = 23;
        data[3] = 4;
        data[4] = 6;
        data[5] = 92;
        data[6] = 40;
        data[7] = -65;
        data[8] = 14;
        data[9] = -126;
        data[10] = -118;
        data[11] = -37;
        data[12] = 26;
        data[13] = 117;
        data[14] = 103;
        data[15] = -2;
        data[16] = -128;
        data[17] = 23;
        data[18] = -75;
        data[19] = -3;
        data[20] = -31;
        key[0] = 100;
        key[1] = -35;
        key[2] = -6;
        key[3] = 32;
        int indexBase = (~IntArrayHolder.class.getName().length() | 0x5f359f7e) & 0xab08112;
        int lengthBits = IntArrayHolder.class.getName().length() & 0x20830000;
        long seed = 604177060;
        long lengthValue = lengthBits;
        // Each byte of seed and of lengthBits is multiplied by the byte-spreading constants so its
        // 8 bits land on alternate positions of a 16-bit field. The four fields are stacked into
        // one long, and LongMixer.mix combines the two spread values with the last constant.
        long mixed = LongMixer.mix((((seed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48,
                (((seed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 32 | ((((seed >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 16)
                + (((seed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                (((lengthValue >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 48 | ((((lengthValue >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 32) + ((((lengthValue >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((lengthValue & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                6148914691236517205L);
        // Each 16-bit quarter of mixed keeps only its odd bits (0xaaaa). The pair and nibble steps
        // then pack those eight bits together, so each quarter yields one byte.
        long top = mixed >>> 48 & 0xaaaaL;
        long topPairs = (top >>> 2 | top >>> 1) & 0x33333333L;
        long topNibbles = (topPairs >>> 2 | topPairs) & 0xf0f0f0fL;
        long upper = mixed >>> 32 & 0xaaaaL;
        long upperPairs = (upper >>> 2 | upper >>> 1) & 0x33333333L;
        long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
        long lower = mixed >>> 16 & 0xaaaaL;
        long lowerPairs = (lower >>> 2 | lower >>> 1) & 0x33333333L;
        long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
        long bottom = mixed & 0xaaaaL;
        long bottomPairs = (bottom >>> 2 | bottom >>> 1) & 0x33333333L;
        long bottomNibbles = (bottomPairs >>> 2 | bottomPairs) & 0xf0f0f0fL;
        // The bytes are joined bottom to top into a 32-bit value and added to indexBase, and that
        // sum is XORed with the constant, because ^ binds looser than +. Slot 4 is the one slot
        // among 0 to 3 and 5 to 15 that gets no literal.
        key[0x2eb383b2 ^ indexBase + (int) ((bottomNibbles >>> 4 | bottomNibbles) & 0xff00ffL | (((lowerNibbles >>> 4 | lowerNibbles) & 0xff00ffL) << 8
                | (((upperNibbles >>> 4 | upperNibbles) & 0xff00ffL) << 16 | ((topNibbles >>> 4 | topNibbles) & 0xff00ffL) << 24)))] = -49;
        key[5] = 40;
        key[6] = -18;
        key[7] = 84;
        key[8] = -64;
        key[9] = 10;
        key[10] = -88;
        key[11] = 88;
        key[12] = -51;
        key[13] = 22;
        key[14] = -80;
        key[15] = 14;
        // Slot 16 is placed through an index built from ClassHasher and the name length.
        key[((ClassHasher.hash(IntArrayHolder.class, -1) | 0x7af49a0e) & 0xa234102a)
                + (IntArrayHolder.class.getName().length() & 0x80482064 | 0x4a2944) ^ 0xa27e397e] = 67;
        key[17] = 65;
        key[18] = 70;
        key[19] = 20;
        key[20] = -128;
        decrypt(data, key);
        // optJSONArray gives null when the name is absent or maps to a non-array value, and a new
        // empty array takes its place.
        JSONArray array = jsonObject.optJSONArray(new String(data, charset).intern());
        if (array == null)
            array = new JSONArray();


        // Values are appended in array order after any elements already present; a null values
        // array throws NullPointerException here.
        for (final int value : this.values)
            array.put(value);

        // This pair decodes the name the array is stored under. Data slot 18 and key slot 18 are
        // filled through computed indices.
        data = new byte[21];
        key = new byte[21];
        data[0] = -83;
        data[1] = -35;
        data[2] = -59;
        data[3] = -60;
        data[4] = 69;
        data[5] = -15;
        data[6] = -117;
        data[7] = 65;
        data[8] = -112;
        data[9] = -124;
        data[10] = -28;
        data[11] = -7;
        data[12] = 125;
        data[13] = -7;
        data[14] = -19;
        data[15] = 0;
        data[16] = -61;
        data[17] = -36;
        int inverseLength = ~IntArrayHolder.class.getName().length();
        // For name length n, n | ~n is -1, so the subtraction is -1 - s, whose complement is s.
        // mask is therefore (~n | n & 0xe5f00d56) & 0xe3410400.
        int mask = ~((IntArrayHolder.class.getName().length() | 0x1a0ff2a9 | inverseLength)
                - (inverseLength | IntArrayHolder.class.getName().length() & 0xe5f00d56)) & 0xe3410400;
        Class<IntArrayHolder> type = IntArrayHolder.class;
        int nameLength = IntArrayHolder.class.getName().length();
        int classHash = ClassHasher.hash(type, nameLength) + (IntArrayHolder.class.getName().length() & 0x6890028);
        // nameLength is the same name length, so the first two terms cancel and adjustedHash
        // equals classHash.
        int adjustedHash = (IntArrayHolder.class.getName().length() | 0x6890028) - (nameLength | 0x6890028) + classHash;
        int hashBits = 78123048 | adjustedHash;
        data[ArrayMath.mix(mask, 3, -(IntMath.combine(mask, hashBits) | hashBits & 2), 1) ^ 0xe7e9143a] = -82;
        data[19] = -70;
        data[20] = 84;
        key[0] = 57;
        key[1] = -86;
        key[2] = 68;
        key[3] = 97;
        key[4] = -116;
        key[5] = -65;
        key[6] = -119;
        key[7] = -42;
        key[8] = 70;
        key[9] = 23;
        key[10] = 2;
        key[11] = 57;
        key[12] = 82;
        key[13] = -109;
        key[14] = 54;
        key[15] = 13;
        key[16] = 0;
        key[17] = -114;
        int classCode = ClassHasher.hash(IntArrayHolder.class, -1);
        key[(0x5c3c4148 & (~classCode & 0x467a375b) + classCode) + (IntArrayHolder.class.getName().length() & 0x1846cc82 | 0x2438c82)
                ^ 0x5e7fcdd8] = 65;
        key[19] = 105;
        key[20] = 53;
        decrypt(data, key);
        // JSONObject.put stores the array under the second decoded name, replacing any value
        // already held there.
        jsonObject.put(new String(data, charset).intern(), array);
    }

    /**
     * Equal when other is the same reference, or has exactly this class and holds an array with
     * the same elements.
     */
    @Override
    public final boolean equals(final Object other)
    {
        final boolean  ret;

        if (this == other)
        {
            // 0xe09a7e58 & 0xe09a7e59 is 0xe09a7e58. Those bits survive whatever the middle term
            // ORs in, so ret is always true for the same reference.
            ret = ((0xe09a7e58 | (0x80016 ^ (~(IntArrayHolder.class.getName().length()) & 0x80016))) & 0xe09a7e59) != 0;

            return ret;
        }

        // Intrinsics.areEqual compares the two Class objects with null checks. A null other gives
        // a null class and so false.
        if (!Intrinsics.areEqual(IntArrayHolder.class, (other == null) ? (Class <?>) null : other.getClass()))
            ret = false;
        else
        {
            byte str[];
            byte key[];

            // These 116 data bytes and the matching 116 key bytes decode to the message passed to
            // checkNotNull. str slot 73, key slot 57 and the value of key slot 95 are computed
            // rather than literal.
            str = new byte[116];
            str[0] = -42;
            str[1] = 96;
            str[2] = -114;
            str[3] = 16;
            str[4] = 116;
            str[5] = 126;
            str[6] = 115;
            str[7] = 61;
            str[8] = 57;
            str[9] = -27;
            str[10] = 2;
            str[11] = -113;
            str[12] = 9;
            str[13] = -29;
            str[14] = 50;
            str[15] = 37;
            str[16] = 67;
            str[17] = -10;
            str[18] = -110;
            str[19] = -38;
            str[20] = 94;
            str[21] = 54;
            str[22] = 8;
            str[23] = -116;
            str[24] = -127;
            str[25] = -12;
            str[26] = -65;
            str[27] = 26;
            str[28] = -5;
            str[29] = -93;
            str[30] = 66;
            str[31] = 2;
            str[32] = 95;
            str[33] = 100;
            str[34] = -24;
            str[35] = -56;
            str[36] = -69;
            str[37] = 58;
            str[38] = -57;
            str[39] = 70;
            str[40] = 4;
            str[41] = 122;
            str[42] = -24;
            str[43] = -72;
            str[44] = -84;
            str[45] = 66;
            str[46] = 18;
            str[47] = -29;
            str[48] = -105;
            str[49] = 9;
            str[50] = -120;
            str[51] = 122;
            str[52] = 99;
            str[53] = 18;
            str[54] = -89;
            str[55] = 92;
            str[56] = -22;
            str[57] = 34;
            str[58] = 114;
            str[59] = -111;
            str[60] = -25;
            str[61] = 86;
            str[62] = 62;
            str[63] = 71;
            str[64] = -98;
            str[65] = 120;
            str[66] = 36;
            str[67] = -43;
            str[68] = 34;
            str[69] = 17;
            str[70] = -46;
            str[71] = 52;
            str[72] = -111;
            int classBits = (ClassHasher.hash(IntArrayHolder.class, -1) | 0x75e2a5dc) & 0x11174340;
            int lengthBits = IntArrayHolder.class.getName().length() & 0x954200;
            // Only str slot 73 is missing from the literal list; this index combines the class
            // hash and name-length bits.
            str[(~lengthBits & 0x2800418) + lengthBits + classBits ^ 0x13974711] = 99;
            str[74] = -26;
            str[75] = 42;
            str[76] = -85;
            str[77] = -80;
            str[78] = 13;
            str[79] = 25;
            str[80] = 112;
            str[81] = 60;
            str[82] = 81;
            str[83] = -83;
            str[84] = -13;
            str[85] = -102;
            str[86] = 47;
            str[87] = -88;
            str[88] = -64;
            str[89] = -112;
            str[90] = 2;
            str[91] = 107;
            str[92] = -128;
            str[93] = -42;
            str[94] = 74;
            str[95] = 91;
            str[96] = -70;
            str[97] = -70;
            str[98] = 19;
            str[99] = 70;
            str[100] = 100;
            str[101] = -54;
            str[102] = 90;
            str[103] = -104;
            str[104] = -44;
            str[105] = 9;
            str[106] = -104;
            str[107] = 15;
            str[108] = 76;
            str[109] = 44;
            str[110] = -104;
            str[111] = -12;
            str[112] = 35;
            str[113] = -38;
            str[114] = 39;
            str[115] = -65;

            key = new byte[116];
            key[0] = 20;
            key[1] = 59;
            key[2] = 108;
            key[3] = 31;
            key[4] = 56;
            key[5] = 15;
            key[6] = -124;
            key[7] = -15;
            key[8] = -77;
            key[9] = -67;
            key[10] = 0;
            key[11] = -47;
            key[12] = -49;
            key[13] = -75;
            key[14] = -124;
            key[15] = -28;
            key[16] = -122;
            key[17] = -112;
            key[18] = 112;
            key[19] = 29;
            key[20] = 118;
            key[21] = 75;
            key[22] = 90;
            key[23] = -128;
            key[24] = 74;
            key[25] = -116;
            key[26] = 28;
            key[27] = 19;
            key[28] = -22;
            key[29] = -3;
            key[30] = -40;
            key[31] = 68;
            key[32] = 119;
            key[33] = 43;
            key[34] = 42;
            key[35] = 78;
            key[36] = 127;
            key[37] = 75;
            key[38] = 86;
            key[39] = -60;
            key[40] = -122;
            key[41] = 6;
            key[42] = 50;
            key[43] = 126;
            key[44] = 49;
            key[45] = 84;
            key[46] = -19;
            key[47] = 49;
            key[48] = 94;
            key[49] = -108;
            key[50] = -41;
            key[51] = -88;
            key[52] = 102;
            key[53] = 108;
            key[54] = 106;
            key[55] = -38;
            key[56] = -19;
            int inverseLength = ~IntArrayHolder.class.getName().length();
            long indexSeed = 767583437;
            long indexLength = inverseLength;
            // These are the same spread, mix and compact steps as in populate, here producing the
            // index for key slot 57.
            long indexMixed = LongMixer.mix((((indexSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 48,
                    (((indexSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 32 | ((((indexSeed >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                    * 72624976668147841L >>> 49 & 0x5555L) << 16
                    | ((indexSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                    ((((indexLength >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 48) + (((((indexLength >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                    * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((indexLength >>> 8 & 0xffL) * 72340172838076673L
                    & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                    | ((indexLength & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
                    6148914691236517205L);
            long indexTop = indexMixed >>> 48 & 0xaaaaL;
            long indexTopPairs = (indexTop >>> 2 | indexTop >>> 1) & 0x33333333L;
            long indexTopNibbles = (indexTopPairs >>> 2 | indexTopPairs) & 0xf0f0f0fL;
            long indexUpper = indexMixed >>> 32 & 0xaaaaL;
            long indexUpperPairs = (indexUpper >>> 2 | indexUpper >>> 1) & 0x33333333L;
            long indexUpperNibbles = (indexUpperPairs >>> 2 | indexUpperPairs) & 0xf0f0f0fL;
            long indexLower = indexMixed >>> 16 & 0xaaaaL;
            long indexLowerPairs = (indexLower >>> 2 | indexLower >>> 1) & 0x33333333L;
            long indexLowerNibbles = (indexLowerPairs >>> 2 | indexLowerPairs) & 0xf0f0f0fL;
            long indexBottom = indexMixed & 0xaaaaL;
            long indexBottomPairs = (indexBottom >>> 2 | indexBottom >>> 1) & 0x33333333L;
            long indexBottomNibbles = (indexBottomPairs >>> 2 | indexBottomPairs) & 0xf0f0f0fL;
            key[((int) ((indexBottomNibbles >>> 4 | indexBottomNibbles) & 0xff00ffL | (((indexLowerNibbles >>> 4 | indexLowerNibbles) & 0xff00ffL) << 8
                    | (((indexUpperNibbles >>> 4 | indexUpperNibbles) & 0xff00ffL) << 16) + (((indexTopNibbles >>> 4 | indexTopNibbles) & 0xff00ffL) << 24))) & 0xb2260649)
                    + (IntArrayHolder.class.getName().length() & 0x92a64214 | 0x8804014) ^ 0xbaa64664] = 79;
            key[58] = -105;
            key[59] = -106;
            key[60] = -24;
            key[61] = 49;
            key[62] = -62;
            key[63] = -64;
            key[64] = 54;
            key[65] = 31;
            key[66] = -72;
            key[67] = 68;
            key[68] = -93;
            key[69] = -99;
            key[70] = 54;
            key[71] = -27;
            key[72] = 92;
            key[73] = 37;
            key[74] = 33;
            key[75] = -93;
            key[76] = 35;
            key[77] = -15;
            key[78] = 24;
            key[79] = 28;
            key[80] = 113;
            key[81] = 88;
            key[82] = -19;
            key[83] = 97;
            key[84] = -14;
            key[85] = -4;
            key[86] = -42;
            key[87] = 101;
            key[88] = 22;
            key[89] = 21;
            key[90] = 90;
            key[91] = -117;
            key[92] = 65;
            key[93] = -91;
            key[94] = -56;
            int valueBase = (~IntArrayHolder.class.getName().length() | 0xfe8192f7) & 0x3fa1453;
            int valueLengthBits = IntArrayHolder.class.getName().length() & 0x817ac500;
            long valueSeed = -1878736608;
            long valueLength = valueLengthBits;
            // The same steps produce valueBits, which supplies the value of a key byte rather than
            // an index.
            long valueMixed = LongMixer.mix((((valueSeed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 48,
                    ((((valueSeed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 32) + ((((valueSeed >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                    * 72624976668147841L >>> 49 & 0x5555L) << 16
                    | ((valueSeed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                    (((valueLength >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 48 | ((((valueLength >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                    * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((valueLength >>> 8 & 0xffL) * 72340172838076673L
                    & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
                    + (((valueLength & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
                    6148914691236517205L);
            long valueTop = valueMixed >>> 48 & 0xaaaaL;
            long valueTopPairs = (valueTop >>> 2 | valueTop >>> 1) & 0x33333333L;
            long valueTopNibbles = (valueTopPairs | valueTopPairs >>> 2) & 0xf0f0f0fL;
            long valueUpper = valueMixed >>> 32 & 0xaaaaL;
            long valueUpperPairs = (valueUpper >>> 2 | valueUpper >>> 1) & 0x33333333L;
            long valueUpperNibbles = (valueUpperPairs >>> 2 | valueUpperPairs) & 0xf0f0f0fL;
            long valueLower = valueMixed >>> 16 & 0xaaaaL;
            long valueLowerPairs = (valueLower >>> 2 | valueLower >>> 1) & 0x33333333L;
            long valueLowerNibbles = (valueLowerPairs >>> 2 | valueLowerPairs) & 0xf0f0f0fL;
            long valueBottom = valueMixed & 0xaaaaL;
            long valueBottomPairs = (valueBottom >>> 2 | valueBottom >>> 1) & 0x33333333L;
            long valueBottomNibbles = (valueBottomPairs | valueBottomPairs >>> 2) & 0xf0f0f0fL;
            int valueBits = (int) (((valueBottomNibbles | valueBottomNibbles >>> 4) & 0xff00ffL) + ((((valueLowerNibbles >>> 4 | valueLowerNibbles) & 0xff00ffL) << 8)
                    + (((valueTopNibbles | valueTopNibbles >>> 4) & 0xff00ffL) << 24 | ((valueUpperNibbles >>> 4 | valueUpperNibbles) & 0xff00ffL) << 16)));
            int negatedBase = -valueBase;
            // (valueBits ^ negatedBase) - (negatedBase & ~valueBits) * 2 equals valueBits -
            // negatedBase, that is valueBits + valueBase. After the XOR, the byte cast keeps only
            // the low 8 bits.
            key[95] = (byte) (0x6c012abb ^ (valueBits ^ negatedBase) - (negatedBase & ~valueBits) * 2);
            key[96] = 44;
            key[97] = -51;
            key[98] = -47;
            key[99] = -51;
            key[100] = 123;
            key[101] = -52;
            key[102] = -91;
            key[103] = -108;
            key[104] = 31;
            key[105] = -92;
            key[106] = 108;
            key[107] = 6;
            key[108] = -71;
            key[109] = 119;
            key[110] = 105;
            key[111] = 62;
            key[112] = -93;
            key[113] = -94;
            key[114] = -9;
            key[115] = 85;
            decrypt(str, key);
            Charset charset = StandardCharsets.UTF_8;
            // A null other already failed the class test, so checkNotNull passes here; the decoded
            // bytes serve only as its message.
            Intrinsics.checkNotNull(other, new String(str, charset).intern());
            // Arrays.equals compares lengths and then elements in order. Two null arrays count as
            // equal; a null against a non-null array does not.
            ret = Arrays.equals(this.values, ((IntArrayHolder)(other)).values);
        }

        return ret;
    }

    @Override
    public final int hashCode()
    {
        // Arrays.hashCode uses the same elements that Arrays.equals compares, so equal holders get
        // equal hashes. A null array hashes to 0 and an empty one to 1.
        return Arrays.hashCode(this.values);
    }

}
