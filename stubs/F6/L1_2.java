// Stand-in for GMS measurement's initialisation parameters: SDK version and dynamite parameters.
package F6;

public final class L1_2 {

    public final long a;
    public final Object e;

    public L1_2(long sdkVersion, Object params) {
        this.a = sdkVersion;
        this.e = params;
    }
}
