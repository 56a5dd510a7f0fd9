// Stand-in for AndroidX WorkManager's Logger: writes to android.util.Log.
package androidx.work;

import android.util.Log;

/**
 * Logs all levels, whereas WorkManager's logger drops messages below its configured minimum level.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
