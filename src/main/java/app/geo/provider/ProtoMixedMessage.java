/*
 * Message type with string, boolean, int and long fields plus a nested ProtoAuxMessage;
 * invokeMethod dispatches selectors to its metadata, new or default instances and a wrapper, and
 * the default is registered at class load.
 */
package app.geo.provider;

public final class ProtoMixedMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private String stringValue1 = "";
   private String stringValue2 = "";
   private String stringValue3 = "";
   private boolean flag1;
   private int intValue2;
   private long longValue;
   private boolean flag2;
   private boolean flag3;
   private boolean flag4;
   private int intValue1;
   private int intValue3;
   private ProtoAuxMessage auxValue;
   private static final ProtoMixedMessage DEFAULT_INSTANCE = new ProtoMixedMessage();

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Method minus one picks the case; selector 1 always reports 1 and selector 2 does nothing.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // The metadata array mixes empty strings with ProviderFilter.KIND_19 and KIND_20
            // entries.
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ProviderFilter.KIND_19, "", "", "", "", ProviderFilter.KIND_20, "", "", "", ""});
         case 3:
            return new ProtoMixedMessage();
         case 4:
            return new MergedMessageWrapper(27, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoMixedMessage.class, DEFAULT_INSTANCE);
   }
}
