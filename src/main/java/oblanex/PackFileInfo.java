/*
 * Describes one pack file by chunk count, total byte size, path and checksum, passing id and name
 * to BaseInfo with a fixed second argument of 1.
 */
package oblanex;

import app.dispatch.BaseInfo;

public final class PackFileInfo extends BaseInfo {
   public final int chunkCount;
   public final String checksum;
   public final String path;
   public final long totalBytes;

   public PackFileInfo(int id, String name, int chunkCount, long totalBytes, String path, String checksum) {
      super(id, 1, name);
      this.chunkCount = chunkCount;
      this.totalBytes = totalBytes;
      this.path = path;
      this.checksum = checksum;
   }
}
