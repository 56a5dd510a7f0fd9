/*
 * Insertion-ordered map that rejects null keys and values on put, can be frozen through the
 * mutable flag, and compares and hashes by content, taking byte-array values by their bytes.
 * DEFAULT_MAP is the shared frozen empty instance.
 */
package app.geo.provider;

import com.google.protobuf.Internal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageMap extends LinkedHashMap {
   public static final MessageMap DEFAULT_MAP;
   public boolean mutable;

   /**
    * Byte arrays hash from a seed equal to their length, then times 31 plus each byte, so {1,2}
    * gives 2, 63, then 1955; a result of 0 is returned as 1, so an empty array hashes to 1.
    */
   public static int hashObject(Object object) {
      if (object instanceof byte[]) {
         byte[] bytes = (byte[])object;
         int length = bytes.length;
         int hash = length;

         for(int i = 0; i < length; ++i) {
            hash = hash * 31 + bytes[i];
         }

         if (hash == 0) {
            return 1;
         } else {
            return hash;
         }
      } else if (object instanceof Internal.EnumLite) {
         throw new UnsupportedOperationException();
      } else {
         return object.hashCode();
      }
   }

   public MessageMap() {
      super();
      this.mutable = true;
   }

   public MessageMap(Map map) {
      super(map);
      this.mutable = true;
   }

   /**
    * Every mutator overridden here calls this first, so clearing mutable makes those calls throw.
    */
   public final void ensureMutable() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      ensureMutable();
      super.clear();
   }

   @Override
   public final Set entrySet() {
      // An empty map returns the shared immutable empty set.
      return (Set)(this.isEmpty() ? Collections.EMPTY_SET : super.entrySet());
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map) {
         Map map = (Map)other;
         if (this != map) {
            if (this.size() != map.size()) {
               return false;
            }

            Iterator iterator = this.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               if (!map.containsKey(entry.getKey())) {
                  return false;
               }

               Object value = entry.getValue();
               Object otherValue = map.get(entry.getKey());
               boolean same;
               // Byte arrays match by contents; all other values are compared with equals.
               if (value instanceof byte[] && otherValue instanceof byte[]) {
                  same = Arrays.equals((byte[])value, (byte[])otherValue);
               } else {
                  same = value.equals(otherValue);
               }

               if (!same) {
                  return false;
               }
            }

            return true;
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Sums key-hash XOR value-hash per entry, so the result does not depend on iteration order,
      // and byte arrays go through hashObject to agree with the content-based equals.
      int result = 0;

      for(Map.Entry entry : (Set<Map.Entry>)this.entrySet()) {
         int keyHash = hashObject(entry.getKey());
         result += hashObject(entry.getValue()) ^ keyHash;
      }

      return result;
   }

   @Override
   public final Object put(Object key, Object value) {
      ensureMutable();
      // getClass throws NullPointerException on a null key or value before anything is stored.
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      ensureMutable();
      Iterator iterator = map.keySet().iterator();

      // Every key and value is checked first, so one null rejects the whole call with nothing
      // copied.
      while(iterator.hasNext()) {
         Object key = iterator.next();
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      ensureMutable();
      return super.remove(key);
   }

   static {
      // Frozen: clear, put, putAll and remove throw on it.
      MessageMap emptyMap = new MessageMap();
      emptyMap.mutable = false;
      DEFAULT_MAP = emptyMap;
   }
}
