package app.collect;

import android.os.Bundle;
import android.os.RemoteException;

/** Receives a bundle answer from the measurement service. */
public interface BundleReceiver {

    void receive(Bundle result) throws RemoteException;
}
