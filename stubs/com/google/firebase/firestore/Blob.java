// Stand-in for Firestore's Blob: bytes, held as protobuf-javalite's ByteString.
package com.google.firebase.firestore;

import com.google.protobuf.ByteString;

public final class Blob {

    public final ByteString bytes;

    public Blob(byte[] bytes) {
        this.bytes = ByteString.copyFrom(bytes);
    }
}
