// Stand-in for CameraX's Logger: writes to Android's log.
package androidx.camera.core;

import android.util.Log;

/**
 * Writes every message unfiltered, unlike CameraX's Logger, which checks its minimum log level
 * first.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
