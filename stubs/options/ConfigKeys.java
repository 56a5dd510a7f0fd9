// Stand-in for CameraX's TargetConfig options: the target class and target name keys.
package options;

import config.ConfigKey;

public final class ConfigKeys {

    public static final ConfigKey targetClassOption = new ConfigKey();

    public static final ConfigKey targetNameOption = new ConfigKey();

    private ConfigKeys() {
    }
}
