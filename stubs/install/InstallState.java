// Stand-in for Play Core's SplitInstallSessionState and its factory.
package install;

import java.util.List;

public abstract class InstallState {
    public static InstallStateImpl create(int sessionId, int status, int errorCode, long bytesDownloaded,
            long totalBytesToDownload, List<String> moduleNames, List<String> languages) {
        return new InstallStateImpl(sessionId, status, errorCode, bytesDownloaded, totalBytesToDownload, moduleNames,
                languages);
    }
}
