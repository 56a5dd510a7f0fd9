package app.geo.provider;

/** An immutable run of bytes; a leaf of a rope. */
public class ByteSequence {
   private final byte[] bytes;

   public ByteSequence(byte[] bytes) {
      this.bytes = bytes;
   }

   public int size() {
      return bytes.length;
   }

   // A leaf is always balanced.
   public boolean isBalanced() {
      return true;
   }

   int treeDepth() {
      return 0;
   }
}
