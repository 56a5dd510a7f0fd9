// Stand-in for GMS measurement's dynamite service: the measurement core it serves.
package com.google.android.gms.measurement.internal;

public final class AppMeasurementDynamiteService {

    public final x3.b0_2 g;

    public AppMeasurementDynamiteService(x3.b0_2 measurement) {
        this.g = measurement;
    }
}
