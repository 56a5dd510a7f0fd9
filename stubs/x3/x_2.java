// Stand-in for GMS measurement's service interface.
package x3;

import android.os.RemoteException;

public interface x_2 {

    void k(long id, String name, String className, String packageName) throws RemoteException;
}
