/*
 * Abstract holder of a TAG_UNSET int, assigned 0 when the class loads.
 */
package app.geo.provider;

public abstract class ProtoDefaults {
   public static final int TAG_UNSET;

   static {
      TAG_UNSET = 0;
   }
}
