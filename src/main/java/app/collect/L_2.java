package app.collect;

import android.os.Bundle;
import android.os.RemoteException;

/** Receives a bundle answer from the measurement service. */
public interface L_2 {

    void b(Bundle result) throws RemoteException;
}
