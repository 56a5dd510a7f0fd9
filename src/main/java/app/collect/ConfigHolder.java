/*
 * Keeps a shared EMPTY holder made at class load and a volatile instance slot.
 */
package app.collect;

public final class ConfigHolder {

    public static final ConfigHolder EMPTY;

    public static volatile ConfigHolder instance;

    static {
        EMPTY = new ConfigHolder();
    }
}
