package app.geo.provider;

/** The repeated bool field's default: empty. */
public final class BoolValueArray implements OptionList {
   public static final BoolValueArray EMPTY = new BoolValueArray();

   private BoolValueArray() {
   }
}
