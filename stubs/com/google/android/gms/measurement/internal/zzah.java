// Stand-in for GMS measurement's ConditionalUserPropertyParcel: app id and the user property.
package com.google.android.gms.measurement.internal;

public final class zzah {

    public final String a;
    public final zzpk c;

    public zzah(String appId, zzpk property) {
        this.a = appId;
        this.c = property;
    }
}
