/*
 * Wraps asset pack download failures as a BaseException. It is built either from a numeric error
 * code, whose message comes from the ErrorCodes tables, or from an underlying cause.
 */
package oblanex;

import java.util.HashMap;

import codes.ErrorCodes;
import errors.BaseException;

public final class AssetPackException extends BaseException {
   public AssetPackException(int errorCode) {
      super(String.format("Asset Pack Download Error(%d): %s", errorCode, errorDescription(errorCode)));
      // Zero is rejected, but only after super has already built the message, because Java
      // requires the super call to come first.
      if (errorCode == 0) {
         throw new IllegalArgumentException("errorCode should not be 0.");
      }
   }

   public AssetPackException(Throwable cause) {
      super(cause);
   }

   // Builds the error text with a link to the documentation of the error code.
   private static String errorDescription(int errorCode) {
      HashMap messages = ErrorCodes.MESSAGES;
      Integer key = errorCode;
      String description;
      // A code absent from MESSAGES yields an empty description, so the final text ends right
      // after the colon and space.
      if (!messages.containsKey(key)) {
         description = "";
      } else {
         description = (String)messages.get(key);
         String anchor = (String)ErrorCodes.ANCHORS.get(key);
         String message = String.valueOf(description);
         int messageLength = message.length();
         // String.valueOf turns a missing anchor into the text null rather than failing, and the
         // capacity is only a presize hint.
         int anchorLength = String.valueOf(anchor).length();
         StringBuilder builder = new StringBuilder(messageLength + 113 + anchorLength);
         builder.append(message);
         builder.append(" (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#");
         builder.append(anchor);
         builder.append(")");
         description = builder.toString();
      }

      return description;
   }
}
