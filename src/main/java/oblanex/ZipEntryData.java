/*
 * Value object for one zip entry's name, size, compression method, partial and end-of-archive
 * flags, and raw header bytes. Its equality, hashing and text form all cover the same six fields.
 */
package oblanex;

import java.util.Arrays;

import util.StringBuilders;

public final class ZipEntryData {
   public final byte[] headerBytes;
   public final boolean isEndOfArchive;
   public final boolean isPartial;
   public final String name;
   public final int compressionMethod;
   public final long size;

   public ZipEntryData(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
      this.name = name;
      this.size = size;
      this.compressionMethod = compressionMethod;
      this.isPartial = isPartial;
      this.isEndOfArchive = isEndOfArchive;
      // The array is stored by reference, so later changes to it by the caller alter equals,
      // hashCode and toString.
      this.headerBytes = headerBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof ZipEntryData) {
            ZipEntryData entry = (ZipEntryData)other;
            // Two null names count as equal, and a null name never equals a non-null one.
            if (this.name == null) {
               if (entry.name != null) {
                  return false;
               }
            } else if (!this.name.equals(entry.name)) {
               return false;
            }

            if (this.size != entry.size) {
               return false;
            }

            if (this.compressionMethod != entry.compressionMethod) {
               return false;
            }

            if (this.isPartial != entry.isPartial) {
               return false;
            }

            if (this.isEndOfArchive != entry.isEndOfArchive) {
               return false;
            }

            // Arrays.equals compares contents, so distinct arrays with the same bytes match, and
            // two null arrays match too.
            if (Arrays.equals(this.headerBytes, entry.headerBytes)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      String name = this.name;
      // Each field is folded in with xor and then multiplied by 1000003, in the same field order
      // that equals checks, so equal objects hash equally.
      int hash = ((name == null ? 0 : name.hashCode()) ^ 0xf4243) * 1000003;
      long size = this.size;
      // The long size folds its high 32 bits onto its low ones, as Long.hashCode does. The values
      // 1231 and 1237 are the ones Boolean.hashCode uses for true and false.
      return ((((hash ^ (int)(size >>> 32 ^ size)) * 1000003 ^ this.compressionMethod) * 1000003
            ^ (this.isPartial ? 1231 : 1237)) * 1000003
            ^ (this.isEndOfArchive ? 1231 : 1237)) * 1000003 ^ Arrays.hashCode(this.headerBytes);
   }

   @Override
   public final String toString() {
      String headerText = Arrays.toString(this.headerBytes);
      String name = this.name;
      long size = this.size;
      int compressionMethod = this.compressionMethod;
      boolean isPartial = this.isPartial;
      boolean isEndOfArchive = this.isEndOfArchive;
      int nameLength = String.valueOf(name).length();
      int headerLength = String.valueOf(headerText).length();
      // The capacity is only a presize hint; the builder grows if the text turns out longer.
      StringBuilder builder = new StringBuilder(nameLength + 126 + headerLength);
      builder.append("ZipEntry{name=");
      builder.append(name);
      builder.append(", size=");
      builder.append(size);
      builder.append(", compressionMethod=");
      builder.append(compressionMethod);
      builder.append(", isPartial=");
      builder.append(isPartial);
      builder.append(", isEndOfArchive=");
      builder.append(isEndOfArchive);
      return StringBuilders.concat(builder, ", headerBytes=", headerText, "}");
   }
}
