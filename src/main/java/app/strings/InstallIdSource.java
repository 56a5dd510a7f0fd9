package app.strings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** What a session offers; get gives the id of this installation, made once and kept. */
public interface InstallIdSource {
    String getApiKey();

    StorageReader getStorage();

    String getName();

    String getSessionId();

    static String get(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(InstallIdSource.class.getName(), Context.MODE_PRIVATE);
        synchronized (InstallIdSource.class) {
            String id = preferences.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("id", id).commit();
            }
            return id;
        }
    }
}
