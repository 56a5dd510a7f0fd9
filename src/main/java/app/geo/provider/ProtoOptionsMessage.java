/*
 * Message type with two list fields, two strings, a nested ByteFlagMessage and a boolean
 * defaulting to true; it keeps a cached initialization byte that invokeMethod reads for selector 1
 * and sets for selector 2.
 */
package app.geo.provider;

public final class ProtoOptionsMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   /**
    * Both list fields start as shared empty instances rather than new ones.
    */
   private OptionValue value = IntValueArray.EMPTY;
   private OptionList list = BoolValueArray.EMPTY;
   private boolean enabled = true;
   private String stringValue1 = "";
   private ByteFlagMessage byteFlag;
   private String stringValue2 = "";
   /**
    * Starts at 2, a value the selector-2 branch never writes.
    */
   private byte memoizedIsInitialized = 2;
   private static final ProtoOptionsMessage DEFAULT_INSTANCE;

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      switch(method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
         default:
            // Selector 2 and unknown selectors store 1 when another message is passed and 0 for
            // null.
            this.memoizedIsInitialized = (byte)(other == null ? 0 : 1);
            return null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
         case 3:
            return new ProtoOptionsMessage();
         case 4:
            return new MessageWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoOptionsMessage.class, DEFAULT_INSTANCE = new ProtoOptionsMessage());
   }
}
