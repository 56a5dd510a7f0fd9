// Stand-in for the measurement SDK's log flag accessor supplier.
package collect;

public final class LogSettings {

    public static final SettingsSupplier instance = new SettingsSupplier(new Object());

    private LogSettings() {
    }
}
