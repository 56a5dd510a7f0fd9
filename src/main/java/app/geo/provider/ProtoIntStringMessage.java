/*
 * Message type with two int fields and a string defaulting to empty; invokeMethod serves its
 * metadata, new and default instances and a MessageWrapper, and the default is registered at class
 * load.
 */
package app.geo.provider;

public final class ProtoIntStringMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private int intValue1;
   private String stringValue = "";
   private int intValue2;
   private static final ProtoIntStringMessage DEFAULT_INSTANCE = new ProtoIntStringMessage();

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Selector N lands on case N-1; selector 2 and out-of-range selectors return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProviderFilter.KIND_21, ""});
         case 3:
            return new ProtoIntStringMessage();
         case 4:
            // Selector 5 gets the plain MessageWrapper around the default.
            return new MessageWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoIntStringMessage.class, DEFAULT_INSTANCE);
   }
}
