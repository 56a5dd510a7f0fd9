package app.geo.provider;

/** Two byte sequences joined without copying; balanced while its length reaches the Fibonacci minimum of its depth. */
public final class RopeByteSequence extends ByteSequence {
   // MIN_LENGTH_BY_DEPTH[d]: the shortest balanced rope of depth d (1, 1, 2, 3, 5, ...); the last entry is Integer.MAX_VALUE.
   public static final int[] MIN_LENGTH_BY_DEPTH;
   public final ByteSequence left;
   public final ByteSequence right;
   public final int totalLength;
   private final int depth;

   public RopeByteSequence(ByteSequence left, ByteSequence right) {
      super(null);
      this.left = left;
      this.right = right;
      this.totalLength = left.size() + right.size();
      this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
   }

   public static int minLength(int depth) {
      return depth >= MIN_LENGTH_BY_DEPTH.length ? Integer.MAX_VALUE : MIN_LENGTH_BY_DEPTH[depth];
   }

   @Override
   public int size() {
      return totalLength;
   }

   @Override
   public boolean isBalanced() {
      return totalLength >= minLength(depth);
   }

   @Override
   int treeDepth() {
      return depth;
   }

   static {
      int[] lengths = new int[47];
      lengths[0] = lengths[1] = 1;
      for (int i = 2; i < 46; ++i) {
         lengths[i] = lengths[i - 1] + lengths[i - 2];
      }
      lengths[46] = Integer.MAX_VALUE;
      MIN_LENGTH_BY_DEPTH = lengths;
   }
}
