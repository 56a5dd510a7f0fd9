// Stand-in for GMS base's ResolveAccountResponse: the account accessor binder and its result.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class zav {

    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;

    public zav(IBinder accountAccessor, ConnectionResult result) {
        this.accountAccessor = accountAccessor;
        this.connectionResult = result;
    }
}
