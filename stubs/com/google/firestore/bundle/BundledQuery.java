// Stand-in for Firestore's BundledQuery message: parent (1), structured query (2, kept as its bytes), limit type (3).
package com.google.firestore.bundle;

import bundles.LimitKind;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

public final class BundledQuery {
    private String parent = "";
    private ByteString structuredQuery = ByteString.EMPTY;
    private LimitKind limitType = LimitKind.FIRST;

    private BundledQuery() {
    }

    public static BundledQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
        BundledQuery query = new BundledQuery();
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                switch (tag) {
                    case (1 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        query.parent = input.readStringRequireUtf8();
                        break;
                    case (2 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        query.structuredQuery = input.readBytes();
                        break;
                    case (3 << 3) | WireFormat.WIRETYPE_VARINT:
                        query.limitType = input.readEnum() == 1 ? LimitKind.LAST : LimitKind.FIRST;
                        break;
                    default:
                        if (!input.skipField(tag)) {
                            return query;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return query;
    }

    public String getParent() {
        return parent;
    }

    public ByteString getStructuredQuery() {
        return structuredQuery;
    }

    public LimitKind getLimitType() {
        return limitType;
    }
}
