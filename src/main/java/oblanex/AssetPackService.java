package oblanex;

import android.os.Bundle;

import app.camera.workaround.QuirkRegistry;

/** The app's side of the asset-pack service: its package and the connection to the bound service. */
public final class AssetPackService {
    public static final QuirkRegistry LOG = new QuirkRegistry("AssetPackService");
    /** Version of this client, sent with every call. */
    public static final int API_VERSION = 1;

    public final String packageName;
    public final Connection connection;

    public AssetPackService(String packageName, Connection connection) {
        this.packageName = packageName;
        this.connection = connection;
    }

    /** The options sent with every call. */
    public static Bundle optionsBundle() {
        Bundle options = new Bundle();
        options.putInt("playcore_version_code", API_VERSION);
        return options;
    }

    /** The bound service, once connected. */
    public static final class Connection {
        public Object service;

        public Connection(Object service) {
            this.service = service;
        }
    }
}
