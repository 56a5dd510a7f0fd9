package app.collect;

import java.nio.charset.Charset;
import wireformat.InvalidWireException;

public final class MapEntryCodec {
    public final EntryTypes entryTypes;

    public MapEntryCodec(WireFormatType wireFormatType, WireFormatType wireFormatType2) {
        EntryTypes entryTypes = new EntryTypes(wireFormatType, wireFormatType2);
        this.entryTypes = entryTypes;
    }

    public static void writeEntry(CodedOutput codedOutput, EntryTypes entryTypes, Object obj,
        Object obj2) throws InvalidWireException {
        FieldCodecs.writeField(codedOutput, (WireFormatType) entryTypes.first, 1, obj);
        FieldCodecs.writeField(codedOutput, (WireFormatType) entryTypes.second, 2, obj2);
    }

    public static int computeEntrySize(EntryTypes entryTypes, Object obj, Object obj2) {
        WireFormatType wireFormatType = (WireFormatType) entryTypes.first;
        WireFormatType wireFormatType2 = (WireFormatType) entryTypes.second;
        int i = FieldCodecs.SIZE_HINT;
        int i2 = CodedOutput.varint32Size(8);
        int i3 = 8;
        // Groups are written with both a start and an end tag.
        if (wireFormatType == WireFormatType.GROUP) {
            ProtoMessage message = (ProtoMessage) obj;
            Charset charset = EncodingConstants.CHARSET;
            i2 += i2;
        }
        ValueKind valueKind = ValueKind.INT;
        boolean z = obj instanceof SizedItem;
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
                i2 += CodedOutput.varint64Size(((Long) obj).longValue());
                break;
            case 4:
                i2 += CodedOutput.int32Size(((Integer) obj).intValue());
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
                    int c = ((SizedItem) obj).size();
                    i2 = i2 + CodedOutput.varint32Size(c) + c;
                    break;
                } else {
                    String str = (String) obj;
                    i2 += CodedOutput.stringSize(str);
                    break;
                }
            case 9:
                i2 += ((ProtoMessageBase) ((ProtoMessage) obj)).getSerializedSize();
                break;
            case 10:
                int k = ((ProtoMessageBase) ((ProtoMessage) obj)).getSerializedSize();
                i2 = i2 + CodedOutput.varint32Size(k) + k;
                break;
            case 11:
                if (z) {
                    int c2 = ((SizedItem) obj).size();
                    i2 = i2 + CodedOutput.varint32Size(c2) + c2;
                    break;
                } else {
                    byte[] bArr = (byte[]) obj;
                    int length = bArr.length;
                    i2 = i2 + CodedOutput.varint32Size(length) + length;
                    break;
                }
            case 12:
                i2 += CodedOutput.varint32Size(((Integer) obj).intValue());
                break;
            case 13:
                if (obj instanceof EnumValueHolder) {
                    i2 += CodedOutput.int32Size(((EnumValueHolder) obj).getNumber());
                    break;
                } else {
                    i2 += CodedOutput.int32Size(((Integer) obj).intValue());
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
                i2 += CodedOutput.varint32Size((((Integer) obj).intValue() << 1) ^ (((Integer) obj).intValue() >> 31));
                break;
            case 17:
                long longValue = ((Long) obj).longValue();
                i2 += CodedOutput.varint64Size((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                throw new RuntimeException(
                    "There is no way to get here, but the compiler thinks otherwise.");
        }
        int r = CodedOutput.varint32Size(16);
        if (wireFormatType2 == WireFormatType.GROUP) {
            ProtoMessage message2 = (ProtoMessage) obj2;
            Charset charset2 = EncodingConstants.CHARSET;
            r += r;
        }
        boolean z2 = obj2 instanceof SizedItem;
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
                i3 = CodedOutput.varint64Size(((Long) obj2).longValue());
                break;
            case 4:
                i3 = CodedOutput.int32Size(((Integer) obj2).intValue());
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
                    i3 = CodedOutput.stringSize((String) obj2);
                    break;
                } else {
                    int c3 = ((SizedItem) obj2).size();
                    i3 = c3 + CodedOutput.varint32Size(c3);
                    break;
                }
            case 9:
                i3 = ((ProtoMessageBase) ((ProtoMessage) obj2)).getSerializedSize();
                break;
            case 10:
                int k2 = ((ProtoMessageBase) ((ProtoMessage) obj2)).getSerializedSize();
                i3 = k2 + CodedOutput.varint32Size(k2);
                break;
            case 11:
                if (!z2) {
                    byte[] bArr2 = (byte[]) obj2;
                    int length2 = bArr2.length;
                    i3 = length2 + CodedOutput.varint32Size(length2);
                    break;
                } else {
                    int c4 = ((SizedItem) obj2).size();
                    i3 = c4 + CodedOutput.varint32Size(c4);
                    break;
                }
            case 12:
                i3 = CodedOutput.varint32Size(((Integer) obj2).intValue());
                break;
            case 13:
                if (obj2 instanceof EnumValueHolder) {
                    i3 = CodedOutput.int32Size(((EnumValueHolder) obj2).getNumber());
                    break;
                } else {
                    i3 = CodedOutput.int32Size(((Integer) obj2).intValue());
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
                i3 = CodedOutput.varint32Size((((Integer) obj2).intValue() << 1) ^ (((Integer) obj2).intValue()
                    >> 31));
                break;
            case 17:
                long longValue2 = ((Long) obj2).longValue();
                i3 = CodedOutput.varint64Size((longValue2 >> 63) ^ (longValue2 + longValue2));
                break;
            default:
                throw new RuntimeException(
                    "There is no way to get here, but the compiler thinks otherwise.");
        }
        return r + i3 + i2;
    }
}
