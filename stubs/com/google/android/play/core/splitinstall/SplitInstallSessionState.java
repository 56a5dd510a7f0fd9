// Stand-in for Play Core's SplitInstallSessionState and its factory.
package com.google.android.play.core.splitinstall;

import java.util.List;

/**
 * Declares none of Play Core's abstract getters, such as status().
 */
public abstract class SplitInstallSessionState {
    public static InstallStateImpl create(int sessionId, int status, int errorCode, long bytesDownloaded,
            long totalBytesToDownload, List<String> moduleNames, List<String> languages) {
        return new InstallStateImpl(sessionId, status, errorCode, bytesDownloaded, totalBytesToDownload, moduleNames,
                languages);
    }
}
