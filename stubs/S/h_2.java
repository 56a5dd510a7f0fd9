// Stand-in for a Guava ToStringHelper value holder and GMS cloud messaging's MessengerWrapper (one renamed class).
package S;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class h_2 {

    /** Value holder: name (may be null), value and next holder. */
    public String a;
    public Object b;
    public h_2 c;

    /** Messenger wrapper: the messenger the binder stands for. */
    public Messenger d;

    public h_2(int kind, boolean unused) {
    }

    public h_2(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.d = new Messenger(binder);
    }
}
