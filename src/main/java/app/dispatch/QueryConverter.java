package app.dispatch;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

import queries.Query;

/** Decodes a bundled structured query (its collection selector and limit) into a query. */
public final class QueryConverter {

    private QueryConverter() {
    }

    /**
     * Reads the first collection selector (field 2: collection id 2, all descendants 3) and the limit (field 5,
     * an Int32Value). A collection group query keeps the parent as its path.
     */
    public static Query decodeQuery(String parent, ByteString structuredQuery) throws InvalidProtocolBufferException {
        String collectionId = null;
        boolean allDescendants = false;
        long limit = -1;
        try {
            CodedInputStream input = structuredQuery.newCodedInput();
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == ((2 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED) && collectionId == null) {
                    CodedInputStream from = input.readBytes().newCodedInput();
                    collectionId = "";
                    for (int inner = from.readTag(); inner != 0; inner = from.readTag()) {
                        if (inner == ((2 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED)) {
                            collectionId = from.readStringRequireUtf8();
                        } else if (inner == ((3 << 3) | WireFormat.WIRETYPE_VARINT)) {
                            allDescendants = from.readBool();
                        } else {
                            from.skipField(inner);
                        }
                    }
                } else if (tag == ((5 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED)) {
                    CodedInputStream value = input.readBytes().newCodedInput();
                    limit = 0;
                    for (int inner = value.readTag(); inner != 0; inner = value.readTag()) {
                        if (inner == ((1 << 3) | WireFormat.WIRETYPE_VARINT)) {
                            limit = value.readInt32();
                        } else {
                            value.skipField(inner);
                        }
                    }
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        if (collectionId == null || allDescendants) {
            return new Query(parent, collectionId, limit);
        }
        return new Query(parent + "/" + collectionId, null, limit);
    }
}
