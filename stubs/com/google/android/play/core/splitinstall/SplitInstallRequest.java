// Stand-in for Play Core's SplitInstallRequest: the modules asked for.
package com.google.android.play.core.splitinstall;

import java.util.List;

public class SplitInstallRequest {
    public final List<String> moduleNames;

    public SplitInstallRequest(List<String> moduleNames) {
        this.moduleNames = moduleNames;
    }
}
