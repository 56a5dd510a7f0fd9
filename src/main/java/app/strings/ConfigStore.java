package app.strings;

/** The scan's shared state; a {@link ScanConfig} sets the caches. */
public final class ConfigStore {
    public static boolean debug;
    /** Packages the user allowed: never inspected. */
    public static PackageCache primary;
    /** Packages inspected and not flagged, with the update time they were inspected at. */
    public static PackageCache secondary;

    private ConfigStore() {
    }

    /** Part of the string hiding; leaves the bytes as they are. */
    public static void transformBytes(byte[] data, byte[] key) {
    }
}
