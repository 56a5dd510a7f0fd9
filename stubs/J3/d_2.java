// Stand-in for Play Core SplitCompat's storage: its base folder and file helpers.
package J3;

import java.io.File;
import java.io.IOException;

public final class d_2 {

    private final File a;

    public d_2(File base) {
        this.a = base;
    }

    public File i() {
        return this.a;
    }

    /** Makes the folder, failing when it cannot be made. */
    public static void m(File dir) throws IOException {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.isDirectory()) {
            throw new IOException("Unable to create directory: " + dir.getAbsolutePath());
        }
    }

    /** The named file inside the folder; a name leaving the folder is refused. */
    public static File l(File dir, String name) {
        File file = new File(dir, name);
        if (!file.getParentFile().equals(dir)) {
            throw new IllegalArgumentException("File " + name + " is outside of " + dir);
        }
        return file;
    }

    /** Deletes the file or folder with its contents. */
    public static void e(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                e(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Failed to delete '" + file.getAbsolutePath() + "'");
        }
    }
}
