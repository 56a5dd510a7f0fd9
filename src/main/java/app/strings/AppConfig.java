package app.strings;

/** Scan-wide settings. */
public final class AppConfig {
    /** Mode of the APK digest; only 0 exists. */
    public static int mode;

    private AppConfig() {
    }
}
