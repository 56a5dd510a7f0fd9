// Stand-in for GMS cloud messaging's MessengerWrapper.
package S;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class h_2 {

    /** The messenger the binder stands for. */
    public Messenger d;

    public h_2(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.d = new Messenger(binder);
    }
}
