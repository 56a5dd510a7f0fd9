// Stand-in for GMS cloud messaging's MessengerWrapper.
package cloudmessaging;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerWrapper {

    /** The messenger the binder stands for. */
    public Messenger messenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }
}
