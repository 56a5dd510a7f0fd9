// Stand-in for GMS measurement's UserAttributeParcel: its value.
package com.google.android.gms.measurement.internal;

public final class zzpk {

    private final Object b;

    public zzpk(Object value) {
        this.b = value;
    }

    public Object a() {
        return this.b;
    }
}
