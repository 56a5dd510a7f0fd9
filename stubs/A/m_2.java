// Stand-in for Play Core's logger: formats and writes to the Android log under its tag.
package A;

import android.util.Log;

import java.util.Locale;

public final class m_2 {

    private final String a;

    public m_2(String tag) {
        this.a = tag;
    }

    /** Logs at the given Android log level. */
    public void X(int level, String format, Object[] args) {
        if (Log.isLoggable("PlayCore", level)) {
            Log.println(level, "PlayCore", this.a + " : " + String.format(Locale.US, format, args));
        }
    }

    /** Logs an error. */
    public void R(String format, Object... args) {
        X(Log.ERROR, format, args);
    }
}
