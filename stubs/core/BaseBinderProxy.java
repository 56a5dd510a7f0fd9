// Stand-in for GMS's binder proxy base: one-way transactions to a remote binder.
package core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void transactOneWay(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // This stub wraps a RemoteException unchecked, whereas the GMS proxy declares and
            // throws it as checked.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
