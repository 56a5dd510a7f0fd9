/*
 * Shared stateless filter that accepts a file name only when the whole name matches
 * PackFiles.NAME_PATTERN; the directory argument is ignored.
 */
package oblanex;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFilenameFilter implements FilenameFilter {
   public static final PatternFilenameFilter INSTANCE = new PatternFilenameFilter();

   @Override
   public final boolean accept(File file, String name) {
      return PackFiles.NAME_PATTERN.matcher(name).matches();
   }
}
