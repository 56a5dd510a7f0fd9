// Stand-in for the measurement SDK's log flags.
package collect;

public final class LogSettingsValues {

    public static final Flag longSetting19 = new Flag(0L);

    private LogSettingsValues() {
    }
}
