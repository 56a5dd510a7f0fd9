/*
 * Message type pairing a nested ProtoTaggedMessage with a boolean; invokeMethod maps selectors to
 * metadata, instances and a MessageWrapper, and the default is registered at class load.
 */
package app.geo.provider;

public final class ProtoNestedMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private ProtoTaggedMessage tagged;
   private boolean flag;
   private static final ProtoNestedMessage DEFAULT_INSTANCE = new ProtoNestedMessage();

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Selector 1 reports 1 on every call; selector 2 and unknown selectors return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new ProtoNestedMessage();
         case 4:
            return new MessageWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // Runs once when the class loads, after DEFAULT_INSTANCE has been set above.
      GeneratedMessageBase.registerDefaultInstance(ProtoNestedMessage.class, DEFAULT_INSTANCE);
   }
}
