package app.geo.provider;

/** The extension set of an ExtensionMessage; EMPTY is the shared frozen set. */
public final class EmptyFieldSet {
   public static final EmptyFieldSet EMPTY = new EmptyFieldSet();
   boolean frozen;

   public void freeze() {
      frozen = true;
   }

   // A copy that can be changed again.
   @Override
   public EmptyFieldSet clone() {
      return new EmptyFieldSet();
   }

   static {
      EMPTY.freeze();
   }
}
