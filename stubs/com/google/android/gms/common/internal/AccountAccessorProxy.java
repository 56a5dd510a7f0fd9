// Stand-in for GMS base's binder proxy of an IAccountAccessor in another process.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public final class AccountAccessorProxy implements IAccountAccessor {

    private final IBinder binder;
    public final String descriptor;

    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
