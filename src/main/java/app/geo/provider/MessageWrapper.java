/*
 * Wraps a message instance; several message types return it for selector 5 of invokeMethod.
 */
package app.geo.provider;

public final class MessageWrapper extends MessageWrapperBase implements MessageOrBuilder {
   public MessageWrapper(GeneratedMessageBase messageInstance) {
      super(messageInstance);
   }
}
