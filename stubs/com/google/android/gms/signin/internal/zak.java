// Stand-in for GMS sign-in's SignInResponse: the result and the account response.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {

    public final ConnectionResult connectionResult;
    public final zav resolveAccountResponse;

    public zak(ConnectionResult result, zav response) {
        this.connectionResult = result;
        this.resolveAccountResponse = response;
    }
}
