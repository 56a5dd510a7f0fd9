// Stand-in for the measurement SDK's sampling flags.
package collect;

public final class SamplingValues {

    public static final Flag intSetting15 = new Flag(0L);

    public static final Flag intSetting16 = new Flag(0L);

    public static final Flag longSetting17 = new Flag(0L);

    public static final Flag intSetting18 = new Flag(0L);

    public static final Flag intSetting20 = new Flag(0L);

    public static final Flag stringSetting21 = new Flag("");

    private SamplingValues() {
    }
}
