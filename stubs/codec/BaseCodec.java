// Guava's BaseEncoding under the renamed name TaggedDelegate calls; hands on to it.
package codec;

import com.google.common.io.BaseEncoding;

public final class BaseCodec {
    public static final BaseEncoding BASE64 = BaseEncoding.base64();

    private BaseCodec() {
    }
}
