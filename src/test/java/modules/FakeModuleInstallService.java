/*
 * Builds a Binder that stands in for the module-install service in tests. Each transaction checks
 * ServiceProxy's interface token and appends its code to codes. It then reads the callback binder
 * and a flag int, recording the string list that follows when the flag is 1, or null otherwise.
 */
package modules;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** A module-install service binder for tests: records each call's code and features, then answers its callback. */
public final class FakeModuleInstallService {

    private FakeModuleInstallService() {
    }

    public static Binder recording(List<Integer> codes, List<List<String>> features) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface(ServiceProxy.DESCRIPTOR);
                codes.add(code);
                IBinder callback = data.readStrongBinder();
                features.add(data.readInt() == 1 ? data.createStringArrayList() : null);
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken(ResultStub.DESCRIPTOR);
                // Answers on callback transaction 1 with only ResultStub's token and no reply
                // parcel, so the caller's callback runs before onTransact returns.
                callback.transact(1, answer, null, 0);
                answer.recycle();
                return true;
            }
        };
    }
}
