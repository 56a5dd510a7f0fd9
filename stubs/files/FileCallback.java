// Stand-in for a file-recording callback.
package files;

import java.io.File;

public interface FileCallback {
    void recordFile(FileSource source, File file, boolean isPreload);
}
