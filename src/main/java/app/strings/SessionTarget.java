package app.strings;

/** Where a session is made for: its settings (a ServerSettings) and its client (an ApiClient). */
public final class SessionTarget {
    public final Object settings;
    public final Object client;

    public SessionTarget(Object settings, Object client) {
        this.settings = settings;
        this.client = client;
    }
}
