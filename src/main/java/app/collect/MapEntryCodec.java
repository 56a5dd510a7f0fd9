package app.collect;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat.FieldType;
import java.nio.charset.Charset;
import wireformat.InvalidWireException;

public final class MapEntryCodec {
    public final EntryTypes entryTypes;

    public MapEntryCodec(FieldType wireFormatType, FieldType wireFormatType2) {
        EntryTypes entryTypes = new EntryTypes(wireFormatType, wireFormatType2);
        this.entryTypes = entryTypes;
    }

    public static void writeEntry(CodedOutputStream codedOutput, EntryTypes entryTypes, Object obj,
        Object obj2) throws InvalidWireException {
        FieldCodecs.writeField(codedOutput, entryTypes.first, 1, obj);
        FieldCodecs.writeField(codedOutput, entryTypes.second, 2, obj2);
    }

    public static int computeEntrySize(EntryTypes entryTypes, Object obj, Object obj2) {
        FieldType wireFormatType = entryTypes.first;
        FieldType wireFormatType2 = entryTypes.second;
        int i = FieldCodecs.SIZE_HINT;
        int i2 = CodedOutputStream.computeUInt32SizeNoTag(8);
        int i3 = 8;
        // Groups are written with both a start and an end tag.
        if (wireFormatType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) obj;
            Charset charset = EncodingConstants.CHARSET;
            i2 += i2;
        }
        ValueKind valueKind = ValueKind.INT;
        boolean z = obj instanceof ByteString;
        switch (wireFormatType.ordinal()) {
            case 0:
                ((Double) obj).getClass();
                i2 += 8;
                break;
            case 1:
                ((Float) obj).getClass();
                i2 += 4;
                break;
            case 2:
            case 3:
                i2 += CodedOutputStream.computeUInt64SizeNoTag(((Long) obj).longValue());
                break;
            case 4:
                i2 += CodedOutputStream.computeInt32SizeNoTag(((Integer) obj).intValue());
                break;
            case 5:
                ((Long) obj).getClass();
                i2 += 8;
                break;
            case 6:
                ((Integer) obj).getClass();
                i2 += 4;
                break;
            case 7:
                ((Boolean) obj).getClass();
                i2++;
                break;
            case 8:
                if (z) {
                    int c = ((ByteString) obj).size();
                    i2 = i2 + CodedOutputStream.computeUInt32SizeNoTag(c) + c;
                    break;
                } else {
                    String str = (String) obj;
                    i2 += CodedOutputStream.computeStringSizeNoTag(str);
                    break;
                }
            case 9:
                i2 += ((ProtoMessageBase) ((ProtoMessage) obj)).getSerializedSize();
                break;
            case 10:
                int k = ((ProtoMessageBase) ((ProtoMessage) obj)).getSerializedSize();
                i2 = i2 + CodedOutputStream.computeUInt32SizeNoTag(k) + k;
                break;
            case 11:
                if (z) {
                    int c2 = ((ByteString) obj).size();
                    i2 = i2 + CodedOutputStream.computeUInt32SizeNoTag(c2) + c2;
                    break;
                } else {
                    byte[] bArr = (byte[]) obj;
                    int length = bArr.length;
                    i2 = i2 + CodedOutputStream.computeUInt32SizeNoTag(length) + length;
                    break;
                }
            case 12:
                i2 += CodedOutputStream.computeUInt32SizeNoTag(((Integer) obj).intValue());
                break;
            case 13:
                if (obj instanceof Internal.EnumLite) {
                    i2 += CodedOutputStream.computeInt32SizeNoTag(((Internal.EnumLite) obj).getNumber());
                    break;
                } else {
                    i2 += CodedOutputStream.computeInt32SizeNoTag(((Integer) obj).intValue());
                    break;
                }
            case 14:
                ((Integer) obj).getClass();
                i2 += 4;
                break;
            case 15:
                ((Long) obj).getClass();
                i2 += 8;
                break;
            case 16:
                i2 += CodedOutputStream.computeUInt32SizeNoTag((((Integer) obj).intValue() << 1) ^ (((Integer) obj).intValue() >> 31));
                break;
            case 17:
                long longValue = ((Long) obj).longValue();
                i2 += CodedOutputStream.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                throw new RuntimeException(
                    "There is no way to get here, but the compiler thinks otherwise.");
        }
        int r = CodedOutputStream.computeUInt32SizeNoTag(16);
        if (wireFormatType2 == FieldType.GROUP) {
            ProtoMessage message2 = (ProtoMessage) obj2;
            Charset charset2 = EncodingConstants.CHARSET;
            r += r;
        }
        boolean z2 = obj2 instanceof ByteString;
        switch (wireFormatType2.ordinal()) {
            case 0:
                ((Double) obj2).getClass();
                i3 = 8;
                break;
            case 1:
                ((Float) obj2).getClass();
                i3 = 4;
                break;
            case 2:
            case 3:
                i3 = CodedOutputStream.computeUInt64SizeNoTag(((Long) obj2).longValue());
                break;
            case 4:
                i3 = CodedOutputStream.computeInt32SizeNoTag(((Integer) obj2).intValue());
                break;
            case 5:
                ((Long) obj2).getClass();
                i3 = 8;
                break;
            case 6:
                ((Integer) obj2).getClass();
                i3 = 4;
                break;
            case 7:
                ((Boolean) obj2).getClass();
                i3 = 1;
                break;
            case 8:
                if (!z2) {
                    i3 = CodedOutputStream.computeStringSizeNoTag((String) obj2);
                    break;
                } else {
                    int c3 = ((ByteString) obj2).size();
                    i3 = c3 + CodedOutputStream.computeUInt32SizeNoTag(c3);
                    break;
                }
            case 9:
                i3 = ((ProtoMessageBase) ((ProtoMessage) obj2)).getSerializedSize();
                break;
            case 10:
                int k2 = ((ProtoMessageBase) ((ProtoMessage) obj2)).getSerializedSize();
                i3 = k2 + CodedOutputStream.computeUInt32SizeNoTag(k2);
                break;
            case 11:
                if (!z2) {
                    byte[] bArr2 = (byte[]) obj2;
                    int length2 = bArr2.length;
                    i3 = length2 + CodedOutputStream.computeUInt32SizeNoTag(length2);
                    break;
                } else {
                    int c4 = ((ByteString) obj2).size();
                    i3 = c4 + CodedOutputStream.computeUInt32SizeNoTag(c4);
                    break;
                }
            case 12:
                i3 = CodedOutputStream.computeUInt32SizeNoTag(((Integer) obj2).intValue());
                break;
            case 13:
                if (obj2 instanceof Internal.EnumLite) {
                    i3 = CodedOutputStream.computeInt32SizeNoTag(((Internal.EnumLite) obj2).getNumber());
                    break;
                } else {
                    i3 = CodedOutputStream.computeInt32SizeNoTag(((Integer) obj2).intValue());
                    break;
                }
            case 14:
                ((Integer) obj2).getClass();
                i3 = 4;
                break;
            case 15:
                ((Long) obj2).getClass();
                i3 = 8;
                break;
            case 16:
                i3 = CodedOutputStream.computeUInt32SizeNoTag((((Integer) obj2).intValue() << 1) ^ (((Integer) obj2).intValue()
                    >> 31));
                break;
            case 17:
                long longValue2 = ((Long) obj2).longValue();
                i3 = CodedOutputStream.computeUInt64SizeNoTag((longValue2 >> 63) ^ (longValue2 + longValue2));
                break;
            default:
                throw new RuntimeException(
                    "There is no way to get here, but the compiler thinks otherwise.");
        }
        return r + i3 + i2;
    }
}
