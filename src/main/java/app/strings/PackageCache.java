/*
 * Wraps one private SharedPreferences file, chosen by name when it is made, with package names as
 * keys and strings as values.
 */
package app.strings;

import android.content.Context;
import android.content.SharedPreferences;

/** Per-package values kept in a preferences file: a package's last-seen update time. */
public final class PackageCache {
    private final SharedPreferences prefs;

    public PackageCache(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean isCached(String packageName) {
        return prefs.contains(packageName);
    }

    public Object lookup(String packageName) {
        return prefs.getString(packageName, null);
    }

    public void add(String packageName, String value) {
        // apply writes to disk in the background, but isCached and lookup see the new value at
        // once.
        prefs.edit().putString(packageName, value).apply();
    }
}
