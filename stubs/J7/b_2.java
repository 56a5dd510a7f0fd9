// Stand-in for GMS measurement's log channel: writes to the Android log at its level.
package J7;

import android.util.Log;

public final class b_2 {

    private final int a;

    public b_2(int priority) {
        this.a = priority;
    }

    public void b(String message) {
        Log.println(this.a, "FA", message);
    }

    public void c(Object value, String message) {
        Log.println(this.a, "FA", message + ": " + value);
    }

    public void d(String message, Object first, Object second) {
        Log.println(this.a, "FA", message + ": " + first + ", " + second);
    }
}
