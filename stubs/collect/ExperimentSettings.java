// Stand-in for the measurement SDK's experiment flag accessor supplier.
package collect;

public final class ExperimentSettings {

    public static final SettingsSupplier instance = new SettingsSupplier(new ExperimentValue());

    private ExperimentSettings() {
    }
}
