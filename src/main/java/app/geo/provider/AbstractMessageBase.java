package app.geo.provider;

/** The base of every geo message. */
public abstract class AbstractMessageBase {
   // The size of this message's fields as the schema counts them.
   public int getSerializedSize(SerializationSchema schema) {
      return schema.getSerializedSize(this);
   }
}
