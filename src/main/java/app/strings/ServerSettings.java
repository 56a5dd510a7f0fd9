package app.strings;

/** The settings a session is made for: its name. */
public final class ServerSettings {
    public final String name;

    public ServerSettings(String name) {
        this.name = name;
    }
}
