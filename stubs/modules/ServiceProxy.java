// Stand-in for GMS's module install service proxy.
package modules;

import android.os.IBinder;

import core.BaseBinderProxy;

public class ServiceProxy extends BaseBinderProxy {
    public static final String DESCRIPTOR = "modules.ModuleInstallService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
