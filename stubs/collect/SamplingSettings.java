// Stand-in for the measurement SDK's sampling flag accessor supplier.
package collect;

public final class SamplingSettings {

    public static final SettingsSupplier instance = new SettingsSupplier(new Object());

    private SamplingSettings() {
    }
}
