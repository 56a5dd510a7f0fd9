package app.geo.provider;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of proto strings. */
public final class Utf8Support {
   public static final Charset CHARSET = StandardCharsets.UTF_8;

   private Utf8Support() {
   }
}
