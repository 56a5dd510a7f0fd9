/*
 * Computes and writes the wire form of one map entry, with the key as field 1 and the value as
 * field 2. writeEntry emits both through FieldCodecs using the types held in EntryTypes, and
 * computeEntrySize must agree with it byte for byte, summing each field's tag size and encoded
 * payload size. The returned size covers only the key and value fields, not any outer tag or
 * length prefix around the entry.
 */
package app.collect;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat.FieldType;
import wireformat.InvalidWireException;

public final class MapEntryCodec {
    /**
     * Key type sits in first and value type in second, and both static methods read them that way.
     */
    public final EntryTypes entryTypes;

    public MapEntryCodec(FieldType keyType, FieldType valueType) {
        this.entryTypes = new EntryTypes(keyType, valueType);
    }

    public static void writeEntry(CodedOutputStream output, EntryTypes entryTypes, Object key,
        Object value) throws InvalidWireException {
        // The key goes as field number 1 and the value as field number 2, the same numbers
        // computeEntrySize uses for its tag sizes.
        FieldCodecs.writeField(output, entryTypes.first, 1, key);
        FieldCodecs.writeField(output, entryTypes.second, 2, value);
    }

    public static int computeEntrySize(EntryTypes entryTypes, Object key, Object value) {
        FieldType keyType = entryTypes.first;
        FieldType valueType = entryTypes.second;
        // Tag 8 is field 1 shifted left by three; any tag for field 1 encodes in 1 byte, so this
        // start value holds for every key type.
        int keySize = CodedOutputStream.computeUInt32SizeNoTag(8);
        int valueSize = 8;
        // Groups are written with both a start and an end tag.
        if (keyType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) key;
            // Doubling the tag size counts the end tag, so a group key starts at 2 bytes before
            // its body.
            keySize += keySize;
        }
        boolean keyIsByteString = key instanceof ByteString;
        // Ordinals follow WireFormat.FieldType order: 0 DOUBLE, 1 FLOAT, 2 INT64, 3 UINT64, 4
        // INT32, 5 FIXED64, 6 FIXED32, 7 BOOL, 8 STRING, 9 GROUP, 10 MESSAGE, 11 BYTES, 12 UINT32,
        // 13 ENUM, 14 SFIXED32, 15 SFIXED64, 16 SINT32, 17 SINT64.
        switch (keyType.ordinal()) {
            // In the fixed-width branches, the cast and getClass call fail on a wrong type or a
            // null key before 4 or 8 bytes are added, whatever the value.
            case 0:
                ((Double) key).getClass();
                keySize += 8;
                break;
            case 1:
                ((Float) key).getClass();
                keySize += 4;
                break;
            case 2:
            case 3:
                keySize += CodedOutputStream.computeUInt64SizeNoTag(((Long) key).longValue());
                break;
            case 4:
                // computeInt32SizeNoTag counts a negative value as 10 bytes, since it is
                // sign-extended to 64 bits.
                keySize += CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                keySize += 8;
                break;
            case 6:
                ((Integer) key).getClass();
                keySize += 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                keySize++;
                break;
            case 8:
                if (keyIsByteString) {
                    int byteCount = ((ByteString) key).size();
                    // Length prefix plus bytes, so a 3-byte ByteString adds 1 + 3 = 4.
                    keySize = keySize + CodedOutputStream.computeUInt32SizeNoTag(byteCount) + byteCount;
                    break;
                } else {
                    // Otherwise the key must be a String, sized as its UTF-8 length plus prefix.
                    String text = (String) key;
                    keySize += CodedOutputStream.computeStringSizeNoTag(text);
                    break;
                }
            case 9:
                // A group body is counted without a length prefix, since the end tag added above
                // marks its extent.
                keySize += ((ProtoMessageBase) key).getSerializedSize();
                break;
            case 10:
                int messageSize = ((ProtoMessageBase) key).getSerializedSize();
                // A message key is length-delimited: a 200-byte body adds a 2-byte prefix, 202 in
                // all.
                keySize = keySize + CodedOutputStream.computeUInt32SizeNoTag(messageSize) + messageSize;
                break;
            case 11:
                if (keyIsByteString) {
                    int byteCount = ((ByteString) key).size();
                    keySize = keySize + CodedOutputStream.computeUInt32SizeNoTag(byteCount) + byteCount;
                    break;
                } else {
                    byte[] bytes = (byte[]) key;
                    int length = bytes.length;
                    keySize = keySize + CodedOutputStream.computeUInt32SizeNoTag(length) + length;
                    break;
                }
            case 12:
                keySize += CodedOutputStream.computeUInt32SizeNoTag(((Integer) key).intValue());
                break;
            case 13:
                // Enum keys are accepted either as an EnumLite, sized by its number, or as a raw
                // Integer.
                if (key instanceof Internal.EnumLite) {
                    keySize += CodedOutputStream.computeInt32SizeNoTag(((Internal.EnumLite) key).getNumber());
                    break;
                } else {
                    keySize += CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
                    break;
                }
            case 14:
                ((Integer) key).getClass();
                keySize += 4;
                break;
            case 15:
                ((Long) key).getClass();
                keySize += 8;
                break;
            case 16:
                // Zigzag form keeps small negatives short: -1 becomes (-2) ^ (-1) = 1 and 1
                // becomes 2, each one byte.
                keySize += CodedOutputStream.computeUInt32SizeNoTag((((Integer) key).intValue() << 1) ^ (((Integer) key).intValue() >> 31));
                break;
            case 17:
                long longValue = ((Long) key).longValue();
                // longValue + longValue is the left shift by one, so this is the 64-bit zigzag
                // form, and -3 becomes 5.
                keySize += CodedOutputStream.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                // Reached only by an ordinal outside 0 to 17.
                throw new RuntimeException(
                    "There is no way to get here, but the compiler thinks otherwise.");
        }
        // 16 is the tag for field 2, also 1 byte, kept apart so a group value can double it
        // independently of the key.
        int valueTagSize = CodedOutputStream.computeUInt32SizeNoTag(16);
        if (valueType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) value;
            valueTagSize += valueTagSize;
        }
        boolean valueIsByteString = value instanceof ByteString;
        // Value branches mirror the key branches but assign rather than add, because the value tag
        // size is held separately.
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 2:
            case 3:
                valueSize = CodedOutputStream.computeUInt64SizeNoTag(((Long) value).longValue());
                break;
            case 4:
                valueSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                valueSize = 1;
                break;
            case 8:
                if (!valueIsByteString) {
                    valueSize = CodedOutputStream.computeStringSizeNoTag((String) value);
                    break;
                } else {
                    int byteCount = ((ByteString) value).size();
                    valueSize = byteCount + CodedOutputStream.computeUInt32SizeNoTag(byteCount);
                    break;
                }
            case 9:
                valueSize = ((ProtoMessageBase) value).getSerializedSize();
                break;
            case 10:
                int messageSize = ((ProtoMessageBase) value).getSerializedSize();
                valueSize = messageSize + CodedOutputStream.computeUInt32SizeNoTag(messageSize);
                break;
            case 11:
                if (!valueIsByteString) {
                    byte[] bytes = (byte[]) value;
                    int length = bytes.length;
                    valueSize = length + CodedOutputStream.computeUInt32SizeNoTag(length);
                    break;
                } else {
                    int byteCount = ((ByteString) value).size();
                    valueSize = byteCount + CodedOutputStream.computeUInt32SizeNoTag(byteCount);
                    break;
                }
            case 12:
                valueSize = CodedOutputStream.computeUInt32SizeNoTag(((Integer) value).intValue());
                break;
            case 13:
                if (value instanceof Internal.EnumLite) {
                    valueSize = CodedOutputStream.computeInt32SizeNoTag(((Internal.EnumLite) value).getNumber());
                    break;
                } else {
                    valueSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
                    break;
                }
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16:
                valueSize = CodedOutputStream.computeUInt32SizeNoTag((((Integer) value).intValue() << 1) ^ (((Integer) value).intValue()
                    >> 31));
                break;
            case 17:
                long longValue = ((Long) value).longValue();
                valueSize = CodedOutputStream.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                throw new RuntimeException(
                    "There is no way to get here, but the compiler thinks otherwise.");
        }
        // The total is both tags plus both payloads: an int32 key 5 and a string value "ab" give 1
        // + 1 for the key and 1 + 3 for the value, 6 in all.
        return valueTagSize + valueSize + keySize;
    }
}
