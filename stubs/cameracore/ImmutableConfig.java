// Stand-in for CameraX's OptionsBundle: a frozen copy of a ConfigBuilder's options.
package cameracore;

import config.ConfigKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableConfig {

    public final Map<ConfigKey, Object> options;

    private ImmutableConfig(Map<ConfigKey, Object> options) {
        this.options = options;
    }

    public static ImmutableConfig from(config.ConfigBuilder builder) {
        return new ImmutableConfig(Collections.unmodifiableMap(new HashMap<>(builder.options)));
    }
}
