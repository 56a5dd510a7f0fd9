/*
 * Message type with two string fields defaulting to empty; invokeMethod maps selectors to
 * metadata, instances and a MergedMessageWrapper, and the default is registered when the class
 * loads.
 */
package app.geo.provider;

public final class ProtoPairMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private String stringValue1 = "";
   private String stringValue2 = "";
   private static final ProtoPairMessage DEFAULT_INSTANCE = new ProtoPairMessage();

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Selector N goes to case N-1; selector 1 always reports 1.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // Metadata built on the default instance with three empty entries.
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new ProtoPairMessage();
         case 4:
            return new MergedMessageWrapper(28, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoPairMessage.class, DEFAULT_INSTANCE);
   }
}
