package app.geo.provider;

/** A geo message that can carry extensions. */
public abstract class ExtensionMessage extends GeneratedMessageBase {
   public EmptyFieldSet extensions = EmptyFieldSet.EMPTY;

   public ExtensionMessage() {
      super();
   }
}
