/*
 * Message type with a string and three long fields; invokeMethod returns a fixed result per
 * selector, reporting 1 for selector 1, and the static block creates and registers the default
 * instance.
 */
package app.geo.provider;

public final class ProtoLongMessage extends GeneratedMessageBase implements MessageOrBuilder {
   private int bitField;
   private String stringValue = "";
   private long longValue1;
   private long longValue2;
   private long longValue3;
   private static final ProtoLongMessage DEFAULT_INSTANCE;

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // Metadata for the default instance with five empty-string entries.
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new ProtoLongMessage();
         case 4:
            // Selector 5 wraps the default in a MergedMessageWrapper with 25.
            return new MergedMessageWrapper(25, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoLongMessage.class, DEFAULT_INSTANCE = new ProtoLongMessage());
   }
}
