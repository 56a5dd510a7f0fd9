// Stand-in for Firestore's Blob: bytes, held as protobuf-javalite's ByteString.
package fieldvalues;

import com.google.protobuf.ByteString;

public final class BytesValue {

    public final ByteString bytes;

    public BytesValue(byte[] bytes) {
        this.bytes = ByteString.copyFrom(bytes);
    }
}
