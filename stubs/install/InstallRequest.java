// Stand-in for Play Core's SplitInstallRequest: the modules asked for.
package install;

import java.util.List;

public class InstallRequest {
    public final List<String> moduleNames;

    public InstallRequest(List<String> moduleNames) {
        this.moduleNames = moduleNames;
    }
}
