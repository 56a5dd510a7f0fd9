// Stand-in for GMS measurement's frontend: consent, TCF, collection and instance id.
package x3;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public final class B0_2 {

    public final Object b;
    public final AtomicReference<String> h = new AtomicReference<>();
    public q0_2 m;
    public A0_2 u0;
    public q0_2 v0;
    public final o0_2 Z;

    /** The consent and DMA settings last applied, the TCF string read and whether collection started. */
    public m0_2 a;
    public l_2 c;
    public String d;
    public boolean e;

    public B0_2(b0_2 measurement) {
        this.b = measurement;
        this.Z = new o0_2(measurement);
    }

    /** Stores consent settings. */
    public void M(m0_2 consent, boolean persist) {
        if (persist) {
            ((b0_2) this.b).prefs.v().edit().putInt("consent_source", consent.b).apply();
        }
        this.a = consent;
    }

    /** Stores DMA consent settings. */
    public void L(l_2 consent, boolean persist) {
        if (persist) {
            ((b0_2) this.b).prefs.v().edit().putString("dma_consent_settings", consent.toString()).apply();
        }
        this.c = consent;
    }

    /** Applies consent settings. */
    public void v(m0_2 consent) {
        this.a = consent;
    }

    /** The stand-in lets every caller act as the worker. */
    public void checkOnWorkerThread() {
    }

    /** Reads the TCF string from the default preferences. */
    public void x() {
        this.d = ((b0_2) this.b).prefs.w().getString("IABTCF_TCString", null);
    }

    /** Starts collection. */
    public void D() {
        this.e = true;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        b0_2 measurement = (b0_2) this.b;
        measurement.measurementEnabled = enabled;
        if (persist) {
            SharedPreferences.Editor editor = measurement.prefs.v().edit();
            if (enabled == null) {
                editor.remove("measurement_enabled");
            } else {
                editor.putBoolean("measurement_enabled", enabled);
            }
            editor.apply();
        }
    }
}
