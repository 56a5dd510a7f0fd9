/*
 * Message type with a string and an int tag; invokeMethod serves metadata, instances and a wrapper
 * per selector, and the default is registered at class load.
 */
package app.geo.provider;

public final class ProtoTaggedMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private String stringValue = "";
   /**
    * Nonzero default, so every new instance, the default included, starts with 4369.
    */
   private int tag = 4369;
   private static final ProtoTaggedMessage DEFAULT_INSTANCE = new ProtoTaggedMessage();

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // The metadata array includes ProviderFilter.KIND_22 among empty strings.
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProviderFilter.KIND_22, ""});
         case 3:
            return new ProtoTaggedMessage();
         case 4:
            return new MergedMessageWrapper(1, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoTaggedMessage.class, DEFAULT_INSTANCE);
   }
}
