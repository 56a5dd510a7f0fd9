// Stand-in for GMS base's binder proxy of an IAccountAccessor in another process.
package X2;

import android.os.IBinder;

import com.google.android.gms.common.internal.IAccountAccessor;

public final class F_2 implements IAccountAccessor {

    private final IBinder a;
    public final String b;

    public F_2(IBinder binder, String descriptor, int kind) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
