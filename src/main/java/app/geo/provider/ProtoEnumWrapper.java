package app.geo.provider;

public final class ProtoEnumWrapper extends MessageWrapperBase implements MessageInfoProvider {
   public final int id;

   public ProtoEnumWrapper(int id, GeneratedMessageBase messageInstance) {
      super(messageInstance);
      this.id = id;
   }

   @Override
   public GeneratedMessageBase getDefaultInstanceForType() {
      switch(this.id) {
         case 0:
            return ProtoEnumWrapper.this.getDefaultInstance();
         default:
            return super.getDefaultInstanceForType();
      }
   }

   @Override
   public p_2 getParserForType() {
      switch(this.id) {
         case 0:
            return ProtoEnumWrapper.this.getDefaultInstance();
         default:
            return super.getParserForType();
      }
   }

   @Override
   public void makeImmutable() {
      ExtensionMessage msg;
      switch(this.id) {
         case 0:
            super.makeImmutable();
            msg = (ExtensionMessage)this.message;
            if (msg.extensions != EmptyFieldSet.EMPTY) {
               msg.extensions = msg.extensions.clone();
            }

            return;
         default:
            super.makeImmutable();
      }
   }

   public ExtensionMessage getDefaultInstance() {
      if (!((ExtensionMessage)this.message).isMutable()) {
         return (ExtensionMessage)this.message;
      } else {
         ((ExtensionMessage)this.message).extensions.freeze();
         return (ExtensionMessage)super.getDefaultInstanceForType();
      }
   }
}
