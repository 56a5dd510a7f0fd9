package app.strings;

import android.content.SharedPreferences;

/** A session's client, read through its preferences. */
public final class ApiClient implements PrefsStore {
    public final SharedPreferences preferences;

    public ApiClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean hasKey(String name) {
        return preferences.contains(name);
    }

    @Override
    public String getPreference(String name) {
        return preferences.getString(name, null);
    }

    /** Only serves the hidden names (GUIDE "Hidden strings"): leaves data as it is. */
    public static void transform(byte[] data, byte[] key) {
    }
}
