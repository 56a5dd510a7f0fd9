package app.strings;

/** Named preferences: whether one is set, and its value. */
public interface PrefsStore {
    boolean hasKey(String name);

    String getPreference(String name);
}
