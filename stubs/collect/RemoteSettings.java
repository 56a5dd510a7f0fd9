// Stand-in for the measurement SDK's remote flag accessor supplier.
package collect;

public final class RemoteSettings {

    public static final SettingsSupplier instance = new SettingsSupplier(new RemoteValue());

    private RemoteSettings() {
    }
}
