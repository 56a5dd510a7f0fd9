package app.strings;

/** Where a session is made for: its settings (a ServerSettings) and its client (an ApiClient). */
public final class Target2 {
    public final Object settings;
    public final Object client;

    public Target2(Object settings, Object client) {
        this.settings = settings;
        this.client = client;
    }
}
