// Stand-in for CameraX's MutableOptionsBundle: a mutable map of configuration options.
package config;

import java.util.HashMap;
import java.util.Map;

public class ConfigBuilder {

    public final Map<ConfigKey, Object> options = new HashMap<>();

    public Object retrieveOption(ConfigKey key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public void insertOption(ConfigKey key, Object value) {
        options.put(key, value);
    }
}
