package app.geo.provider;

/** Writes tags and varints into a byte array, from its start on. */
public final class OutputEncoder {
   private final byte[] buffer;
   private int position;
   // The field writer that wraps this encoder; set by MessageFactoryRegistry(OutputEncoder).
   public MessageFactoryRegistry writer;

   public OutputEncoder(byte[] buffer) {
      this.buffer = buffer;
   }

   public void writeTag(int fieldNumber, int wireType) {
      writeVarint32(fieldNumber << 3 | wireType);
   }

   public void writeVarint32(int value) {
      while ((value & ~0x7F) != 0) {
         buffer[position++] = (byte)(value & 0x7F | 0x80);
         value >>>= 7;
      }
      buffer[position++] = (byte)value;
   }
}
