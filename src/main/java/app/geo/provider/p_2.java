package app.geo.provider;

/** The base of every geo message. */
public abstract class p_2 {
   // The size of this message's fields as the schema counts them.
   public int b(SerializationSchema schema) {
      return schema.getSerializedSize(this);
   }
}
