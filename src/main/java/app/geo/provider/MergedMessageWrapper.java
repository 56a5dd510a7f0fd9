/*
 * A builder whose id 0 treats its message as an ExtensionMessage, and whose other ids keep
 * MessageWrapperBase's behaviour. With id 0, build and buildPartial freeze the extension set
 * before the base freeze. Copy on write also clones that set, unless it is the shared empty one.
 */
package app.geo.provider;

public final class MergedMessageWrapper extends MessageWrapperBase implements MessageOrBuilder {
   public final int id;

   public MergedMessageWrapper(int id, GeneratedMessageBase messageInstance) {
      super(messageInstance);
      this.id = id;
   }

   @Override
   public GeneratedMessageBase buildPartial() {
      switch(this.id) {
         case 0:
            return buildPartialExtendable();
         default:
            return super.buildPartial();
      }
   }

   @Override
   public AbstractMessageBase build() {
      switch(this.id) {
         case 0:
            return buildPartialExtendable();
         default:
            return super.build();
      }
   }

   @Override
   public void copyOnWriteInternal() {
      ExtensionMessage msg;
      switch(this.id) {
         case 0:
            super.copyOnWriteInternal();
            msg = (ExtensionMessage)this.message;
            // The copy received the same extensions reference, so cloning keeps edits to the copy
            // out of the old message; EMPTY is shared and stays as it is.
            if (msg.extensions != EmptyFieldSet.EMPTY) {
               msg.extensions = msg.extensions.clone();
            }

            return;
         default:
            super.copyOnWriteInternal();
      }
   }

   public ExtensionMessage buildPartialExtendable() {
      // A message that is already built comes back as it is, without a second freeze.
      if (!((ExtensionMessage)this.message).isMutable()) {
         return (ExtensionMessage)this.message;
      } else {
         ((ExtensionMessage)this.message).extensions.freeze();
         return (ExtensionMessage)super.buildPartial();
      }
   }
}
