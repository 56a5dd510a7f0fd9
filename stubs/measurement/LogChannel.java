// Stand-in for GMS measurement's log channel: writes to the Android log at its level and keeps the lines it wrote.
package measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LogChannel {

    private final int priority;
    public final List<String> lines = new ArrayList<>();

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void log(Object value, String message) {
        write(message + ": " + value);
    }

    public void log(String message, Object first, Object second) {
        write(message + ": " + first + ", " + second);
    }

    private void write(String line) {
        lines.add(line);
        Log.println(this.priority, "FA", line);
    }
}
