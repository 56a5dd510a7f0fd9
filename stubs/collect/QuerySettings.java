// Stand-in for the measurement SDK's query flag accessor supplier.
package collect;

public final class QuerySettings {

    public static final SettingsSupplier instance = new SettingsSupplier(new Object());

    private QuerySettings() {
    }
}
