package app.geo.provider;

/** The repeated string field's default: empty. */
public final class ProtoArrayList implements ProtoStringList {
   public static final ProtoArrayList EMPTY = new ProtoArrayList();

   private ProtoArrayList() {
   }
}
