package app.geo.provider;

/** Finds a message's info: id 3 is the empty factory, which supports nothing; any other id reads the generated messages. */
public final class GeneratedMessageInfoFactory implements MessageFactory {
   public static final MessageFactory DEFAULT_FACTORY = new GeneratedMessageInfoFactory(0);
   public final int id;

   public GeneratedMessageInfoFactory(int id) {
      this.id = id;
   }

   @Override
   public boolean isSupported(Class type) {
      return id != 3 && GeneratedMessageBase.class.isAssignableFrom(type);
   }

   @Override
   public MessageInfo createMessageInfo(Class type) {
      if (id == 3) {
         throw new IllegalStateException("This should never be called.");
      }
      if (!GeneratedMessageBase.class.isAssignableFrom(type)) {
         throw new IllegalArgumentException("Unsupported message type: " + type.getName());
      }
      return (MessageInfo)GeneratedMessageBase.getDefaultInstance(type).invokeMethod(3, null);
   }
}
