// Stand-in for Play Core asset packs' storage: the packs folder and deletion.
package E3;

import java.io.File;

public final class m_2 {

    private final File a;

    public m_2(File packsDir) {
        this.a = packsDir;
    }

    public File e() {
        return this.a;
    }

    /** Deletes the file or folder with its contents; false when something stayed. */
    public static boolean f(File file) {
        File[] children = file.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= f(child);
            }
        }
        return file.delete() && deleted;
    }
}
