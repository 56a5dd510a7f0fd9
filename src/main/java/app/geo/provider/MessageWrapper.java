package app.geo.provider;

public final class MessageWrapper extends MessageWrapperBase implements MessageInfoProvider {
   public MessageWrapper(GeneratedMessageBase messageInstance) {
      super(messageInstance);
   }
}
