/*
 * Field-less message type whose only state is a cached initialization byte; invokeMethod
 * dispatches integer selectors to read or set that byte, describe the type, create instances or
 * return the default registered at class load.
 */
package app.geo.provider;

public final class ByteFlagMessage extends ExtensionMessage {
   private byte memoizedIsInitialized;
   private static final ByteFlagMessage DEFAULT_INSTANCE = new ByteFlagMessage();

   public ByteFlagMessage() {
      super();
      this.extensions = EmptyFieldSet.EMPTY;
      this.memoizedIsInitialized = 2;
   }

   public static ByteFlagMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object invokeMethod(int method, GeneratedMessageBase other) {
      switch(method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
         default:
            // Selector 2 and any selector outside 1 to 6 land here, storing 1 when another message
            // is passed and 0 for null, so the starting value 2 is never written back by this
            // path.
            this.memoizedIsInitialized = (byte)(other == null ? 0 : 1);
            return null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", null);
         case 3:
            return new ByteFlagMessage();
         case 4:
            return new MergedMessageWrapper(0, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ByteFlagMessage.class, DEFAULT_INSTANCE);
   }
}
