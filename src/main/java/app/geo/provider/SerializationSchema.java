package app.geo.provider;

/** Writes a message's fields and tells how many bytes they take. */
public interface SerializationSchema {
   void writeTo(Object message, MessageFactoryRegistry writer);

   int getSerializedSize(Object message);
}
