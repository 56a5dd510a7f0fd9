package app.collect;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of string fields. */
public final class EncodingConstants {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private EncodingConstants() {
    }
}
