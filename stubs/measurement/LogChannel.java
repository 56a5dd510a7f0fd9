// Stand-in for GMS measurement's log channel: writes to the Android log at its level.
package measurement;

import android.util.Log;

public final class LogChannel {

    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(this.priority, "FA", message);
    }

    public void log(Object value, String message) {
        Log.println(this.priority, "FA", message + ": " + value);
    }

    public void log(String message, Object first, Object second) {
        Log.println(this.priority, "FA", message + ": " + first + ", " + second);
    }
}
