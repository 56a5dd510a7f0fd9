// Stand-in for GMS measurement's app identity.
package x3;

import java.util.List;

public final class C_2 {

    public final Object b;
    public boolean c;
    public String d;
    public String e;
    public int f;
    public String g;
    public String h;
    public long i;
    public final long j;
    public final long k;
    public List<String> l;
    public int p;
    public String x;

    public C_2(b0_2 measurement, long sdkVersion, long dynamiteVersion) {
        this.b = measurement;
        this.k = sdkVersion;
        this.j = dynamiteVersion;
        measurement.expectedComponents++;
    }

    /** Registers the component. */
    public void t() {
    }

    /** The package name. */
    public String x() {
        return this.d;
    }

    /** The Google app id. */
    public String y() {
        return this.x;
    }
}
