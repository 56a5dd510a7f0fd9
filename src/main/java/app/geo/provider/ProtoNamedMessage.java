/*
 * Message type with a string and a list of strings; invokeMethod serves metadata, instances and a
 * MessageWrapper per selector, and the default is created and registered at class load.
 */
package app.geo.provider;

public final class ProtoNamedMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private String stringValue = "";
   /**
    * Starts as the shared ProtoArrayList.EMPTY list rather than a new list per instance.
    */
   private ProtoStringList names = ProtoArrayList.EMPTY;
   private static final ProtoNamedMessage DEFAULT_INSTANCE;

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Unknown selectors fall into the selector-2 branch and return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new ProtoNamedMessage();
         case 4:
            return new MessageWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoNamedMessage.class, DEFAULT_INSTANCE = new ProtoNamedMessage());
   }
}
