// Stand-in for GMS measurement's AppMetadata: the app id.
package com.google.android.gms.measurement.internal;

public final class zzr {

    public final String a;

    public zzr(String appId) {
        this.a = appId;
    }
}
