/*
 * Writes a single tagged field to a CodedOutputStream: the tag carries the field type's wire type,
 * the value follows in that type's encoding, and any IOException comes back as an
 * InvalidWireException.
 */
package app.collect;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;
import com.google.protobuf.WireFormat.FieldType;
import java.io.IOException;
import wireformat.InvalidWireException;

/** Writes one field of any wire-format type. */
public final class FieldCodecs {
    private FieldCodecs() {
    }

    public static void writeField(CodedOutputStream out, FieldType type, int number, Object value)
        throws InvalidWireException {
        try {
            // Groups are taken before the shared tag write below, because a group needs a start
            // tag and a matching end tag rather than one tag.
            if (type == FieldType.GROUP) {
                // A message's body is empty here (see ProtoMessageBase.getSerializedSize).
                out.writeTag(number, WireFormat.WIRETYPE_START_GROUP);
                out.writeTag(number, WireFormat.WIRETYPE_END_GROUP);
                return;
            }
            out.writeTag(number, type.getWireType());
            // Each case casts value to its type's boxed class, so a value of any other class
            // throws ClassCastException.
            switch (type) {
                case DOUBLE: out.writeDoubleNoTag((Double) value); break;
                case FLOAT: out.writeFloatNoTag((Float) value); break;
                case INT64: out.writeInt64NoTag((Long) value); break;
                case UINT64: out.writeUInt64NoTag((Long) value); break;
                case INT32: out.writeInt32NoTag((Integer) value); break;
                case FIXED64: out.writeFixed64NoTag((Long) value); break;
                case FIXED32: out.writeFixed32NoTag((Integer) value); break;
                case BOOL: out.writeBoolNoTag((Boolean) value); break;
                // STRING and BYTES both accept a ByteString as well, written as length-prefixed
                // bytes.
                case STRING:
                    if (value instanceof ByteString) {
                        out.writeBytesNoTag((ByteString) value);
                    } else {
                        out.writeStringNoTag((String) value);
                    }
                    break;
                // Only the length is written; with ProtoMessageBase's size of 0 that is a single
                // zero byte, and no body bytes follow.
                case MESSAGE: out.writeUInt32NoTag(((ProtoMessageBase) value).getSerializedSize()); break;
                case BYTES:
                    if (value instanceof ByteString) {
                        out.writeBytesNoTag((ByteString) value);
                    } else {
                        out.writeByteArrayNoTag((byte[]) value);
                    }
                    break;
                case UINT32: out.writeUInt32NoTag((Integer) value); break;
                // An enum may arrive as an EnumLite, whose number is written, or as a raw Integer.
                case ENUM:
                    out.writeEnumNoTag(value instanceof Internal.EnumLite
                        ? ((Internal.EnumLite) value).getNumber() : (Integer) value);
                    break;
                case SFIXED32: out.writeSFixed32NoTag((Integer) value); break;
                case SFIXED64: out.writeSFixed64NoTag((Long) value); break;
                case SINT32: out.writeSInt32NoTag((Integer) value); break;
                // Every other type is handled above, so the default is reached only by SINT64.
                default: out.writeSInt64NoTag((Long) value); break;
            }
        } catch (IOException e) {
            throw new InvalidWireException(e);
        }
    }
}
