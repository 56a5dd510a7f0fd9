// Stand-in for GMS sign-in's SignInResponse: the result and the account response.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {

    public final ConnectionResult b;
    public final zav c;

    public zak(ConnectionResult result, zav response) {
        this.b = result;
        this.c = response;
    }
}
