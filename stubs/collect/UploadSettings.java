// Stand-in for the measurement SDK's upload flag accessor supplier.
package collect;

public final class UploadSettings {

    public static final SettingsSupplier instance = new SettingsSupplier(new UploadValue());

    private UploadSettings() {
    }
}
