package app.geo.provider;

/** The repeated int field's default: empty. */
public final class IntValueArray implements OptionValue {
   public static final IntValueArray EMPTY = new IntValueArray();

   private IntValueArray() {
   }
}
