/*
 * Collects the chunk files one level down: each subfolder of root is listed with
 * PatternFilenameFilter.INSTANCE, and the accepted files are added to chunks.
 */
package oblanex;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The asset packs' folder: the chunk files found there at the last scan. */
public final class PackStorage {
    private final File root;
    public final List<File> chunks = new ArrayList<>();

    public PackStorage(File root) {
        this.root = root;
    }

    public synchronized void scan() {
        // Cleared first, so a root that cannot be listed leaves no stale entries from an earlier
        // scan.
        chunks.clear();
        File[] packs = root.listFiles(File::isDirectory);
        if (packs == null) {
            return;
        }
        for (File pack : packs) {
            File[] files = pack.listFiles(PatternFilenameFilter.INSTANCE);
            if (files != null) {
                chunks.addAll(List.of(files));
            }
        }
    }
}
