// Stand-in for Play Core's SplitInstallManager over a context.
package install;

import android.content.Context;

public class InstallManager {
    public final Context context;

    public InstallManager(Context context) {
        this.context = context;
    }
}
