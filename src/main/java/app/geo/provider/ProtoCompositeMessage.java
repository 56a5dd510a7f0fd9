/*
 * Message type holding many nested-message, scalar and flag fields; its only behaviour is
 * invokeMethod, which maps selectors to the type's metadata, fresh or default instances and a
 * wrapper, while the static block registers the default when the class loads.
 */
package app.geo.provider;

public final class ProtoCompositeMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private int kind;
   private ProtoPairMessage pair;
   private ProtoMixedMessage mixed;
   private ProtoAuxMessage auxValue;
   private ProtoEnumValue enumValue;
   private ProtoRopeMessage rope;
   private ProtoIntStringMessage intString;
   private ProtoDoubleValue doubleValue;
   private ProtoFloatValue floatValue;
   private ProtoOptionalValue optionalValue;
   private ProtoMapValue mapValue;
   private ProtoGroupValue groupValue;
   private ProtoNumberValue numberOne;
   private ProtoNumberValue numberTwo;
   private ProtoNumberValue numberThree;
   private boolean enabled;
   private boolean flag;
   private ProtoJsonValue jsonValue;
   /**
    * Starts at -1 instead of 0 on every instance, the default one included.
    */
   private int index = -1;
   private static final ProtoCompositeMessage DEFAULT_INSTANCE;

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      // Selector 1 always reports 1; selector 2 and any unknown selector do nothing and return
      // null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // Type metadata built around the default instance, with an array of empty strings plus
            // ProviderFilter.KIND_5 in third place.
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProviderFilter.KIND_5, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
         case 3:
            return new ProtoCompositeMessage();
         case 4:
            return new MergedMessageWrapper(29, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // The default is assigned inside the call, so registration receives the freshly constructed
      // instance.
      GeneratedMessageBase.registerDefaultInstance(ProtoCompositeMessage.class, DEFAULT_INSTANCE = new ProtoCompositeMessage());
   }
}
