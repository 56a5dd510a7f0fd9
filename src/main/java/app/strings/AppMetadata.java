package app.strings;

/** The app a session runs in: package, the factory it came from, install id and version (null when unknown). */
public final class AppMetadata {
    public final String packageName;
    public final MultiRoleAdapter factory;
    public final String installId;
    public final String version;

    public AppMetadata(String packageName, MultiRoleAdapter factory, String installId, String version) {
        this.packageName = packageName;
        this.factory = factory;
        this.installId = installId;
        this.version = version;
    }
}
