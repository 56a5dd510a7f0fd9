/*
 * Serves one of three roles, picked by constructor: a two-factory chain that builds MessageInfo
 * from the first factory supporting a class, a stack keeping concatenated byte sequences balanced
 * by depth, or a field writer bound to an OutputEncoder. Each method casts the shared factories
 * field to the type its own role needs.
 */
package app.geo.provider;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class MessageFactoryRegistry implements MessageFactory {
   public static final GeneratedMessageInfoFactory EMPTY_FACTORY = new GeneratedMessageInfoFactory(3);
   // Holds the factory array, the rope piece stack or the output encoder, depending on the constructor used.
   public final Object factories;

   public MessageFactoryRegistry(MessageFactory... factories) {
      this.factories = factories;
   }

   @Override
   public MessageInfo createMessageInfo(Class type) {
      // Only indexes 0 and 1 are consulted, in that order, and the first supporting factory wins.
      for(int i = 0; i < 2; ++i) {
         MessageFactory factory = ((MessageFactory[])this.factories)[i];
         if (factory.isSupported(type)) {
            return factory.createMessageInfo(type);
         }
      }

      String typeName = type.getName();
      throw new UnsupportedOperationException("No factory is available for message type: " + typeName);
   }

   @Override
   public boolean isSupported(Class type) {
      for(int i = 0; i < 2; ++i) {
         if (((MessageFactory[])this.factories)[i].isSupported(type)) {
            return true;
         }
      }

      return false;
   }

   // Pushes the piece onto the stack, merging smaller pieces so the resulting rope stays balanced by depth.
   public void pushBalanced(ByteSequence piece) {
      ArrayDeque stack = (ArrayDeque)this.factories;
      // Unbalanced pieces must be ropes; they are split and each half pushed, left half first so
      // stack order follows byte order.
      if (piece.isBalanced()) {
         int size = piece.size();
         // A missing size makes binarySearch return -i-1 for insertion point i, and the two steps
         // turn that into i-1, the last entry below size; for example insertion point 4 gives -5,
         // then -4, then depth 3, while an exact match keeps its own index.
         int depth = Arrays.binarySearch(RopeByteSequence.MIN_LENGTH_BY_DEPTH, size);
         if (depth < 0) {
            depth++;
            depth = -depth - 1;
         }

         int nextLength = RopeByteSequence.minLength(depth + 1);
         // A top piece at least minLength(depth+1) long stays separate, and the new piece is
         // pushed alone.
         if (!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < nextLength) {
            int currentLength = RopeByteSequence.minLength(depth);
            ByteSequence merged = (ByteSequence)stack.pop();
            // Short tops are folded in with each popped piece on the left, since it was pushed
            // earlier, which keeps byte order.
            while(!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < currentLength) {
               ByteSequence left = (ByteSequence)stack.pop();
               merged = new RopeByteSequence(left, merged);
            }

            RopeByteSequence rope = new RopeByteSequence(merged, piece);
            // Keeps absorbing tops shorter than the minimum one depth above the rope's current
            // total length, recomputed each pass, and stops at the first top that is long enough.
            while(!stack.isEmpty()) {
               int totalLength = rope.totalLength;
               int ropeDepth = Arrays.binarySearch(RopeByteSequence.MIN_LENGTH_BY_DEPTH, totalLength);
               if (ropeDepth < 0) {
                  ropeDepth++;
                  ropeDepth = -ropeDepth - 1;
               }

               ropeDepth++;
               int limit = RopeByteSequence.minLength(ropeDepth);
               if (((ByteSequence)stack.peek()).size() >= limit) {
                  break;
               }

               ByteSequence left = (ByteSequence)stack.pop();
               rope = new RopeByteSequence(left, rope);
            }

            stack.push(rope);
            return;
         }

         stack.push(piece);
         return;
      }

      if (!(piece instanceof RopeByteSequence)) {
         throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
               .concat(String.valueOf(piece.getClass())));
      }

      RopeByteSequence rope = (RopeByteSequence)piece;
      pushBalanced(rope.left);
      pushBalanced(rope.right);
   }

   public void writeGroup(int fieldNumber, Object value, SerializationSchema schema) {
      AbstractMessageBase message = (AbstractMessageBase)value;
      OutputEncoder encoder = (OutputEncoder)this.factories;
      // Group form: start tag with wire type 3, the body, then an end tag with wire type 4 and the
      // same field number, with no length prefix.
      encoder.writeTag(fieldNumber, 3);
      schema.writeTo(message, encoder.writer);
      encoder.writeTag(fieldNumber, 4);
   }

   public void writeMessage(int fieldNumber, Object value, SerializationSchema schema) {
      AbstractMessageBase message = (AbstractMessageBase)value;
      OutputEncoder encoder = (OutputEncoder)this.factories;
      // Tag is fieldNumber << 3 | 2, so field 5 gives 42, followed by the size the schema reports
      // for the message and then its body.
      encoder.writeVarint32(fieldNumber << 3 | 2);
      encoder.writeVarint32(message.getSerializedSize(schema));
      schema.writeTo(message, encoder.writer);
   }

   /**
    * Mode 3 gives the empty deque used by pushBalanced; every other mode stores a nested registry
    * over the default and empty factories.
    */
   public MessageFactoryRegistry(int mode) {
      switch(mode) {
         case 3:
            this.factories = new ArrayDeque<>();
            return;
         default: {
            this.factories = new MessageFactoryRegistry(GeneratedMessageInfoFactory.DEFAULT_FACTORY, EMPTY_FACTORY);
            return;
         }
      }
   }

   public MessageFactoryRegistry(OutputEncoder encoder) {
      this.factories = encoder;
      // encoder.writer points back here, so schema.writeTo in both write methods writes through
      // this same instance.
      encoder.writer = this;
   }
}
