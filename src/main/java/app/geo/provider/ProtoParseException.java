/*
 * Checked IOException for message parse failures, with or without a cause.
 */
package app.geo.provider;

import java.io.IOException;

public class ProtoParseException extends IOException {
   public ProtoParseException(String msg) {
      super(msg);
   }

   public ProtoParseException(String msg, Throwable cause) {
      super(msg, cause);
   }
}
