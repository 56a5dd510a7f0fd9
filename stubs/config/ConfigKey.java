// Stand-in for CameraX's Config.Option: a key into a ConfigBuilder, compared by identity.
package config;

public final class ConfigKey {
}
