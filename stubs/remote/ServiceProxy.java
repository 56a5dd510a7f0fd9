// Stand-in for Play Core's asset-pack service proxy over a remote binder.
package remote;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy implements ServiceInterface {
    public static final String DESCRIPTOR = "oblanex.AssetPackService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
