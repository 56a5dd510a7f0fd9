// Stand-in for the values of Play Core's SplitInstallSessionState.
package com.google.android.play.core.splitinstall;

import java.util.List;

/**
 * Values are public fields here, whereas Play Core gives them through abstract methods such as
 * status().
 */
public final class InstallStateImpl extends SplitInstallSessionState {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final List<String> moduleNames;
    public final List<String> languages;

    public InstallStateImpl(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload,
            List<String> moduleNames, List<String> languages) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
    }
}
