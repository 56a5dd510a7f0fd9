// Stand-in for Play Core asset packs' extractor: task source, one step per task type, failed sessions.
package E3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class x_2 {

    public static final A.m_2 j = new A.m_2("ExtractorLooper");

    public final H3.v_2 g;
    public final z_2 h;
    public final AtomicBoolean i = new AtomicBoolean();
    public final y_2 b;
    public final y_2 c;
    public final y_2 d;
    public final y_2 e;
    public final y_2 f;

    /** Failed sessions and their errors. */
    public final Map<Integer, Exception> k = new HashMap<>();

    public x_2(H3.v_2 sessions, z_2 tasks, y_2 b, y_2 c, y_2 d, y_2 e, y_2 f) {
        this.g = sessions;
        this.h = tasks;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Reports the session as failed. */
    public void a(int sessionId, Exception exception) {
        this.k.put(sessionId, exception);
    }
}
