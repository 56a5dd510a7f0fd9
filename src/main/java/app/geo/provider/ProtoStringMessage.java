/*
 * Message type with two string fields defaulting to empty; its invokeMethod answers each selector
 * with a fixed result and the static block registers the default instance.
 */
package app.geo.provider;

public final class ProtoStringMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private String stringValue1 = "";
   private String stringValue2 = "";
   private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Selector 2 and any selector outside 1 to 6 do nothing and return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new ProtoStringMessage();
         case 4:
            // Selector 5 wraps the default in a MergedMessageWrapper with 26.
            return new MergedMessageWrapper(26, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
   }
}
