// Stand-in for GMS measurement's persisted state: session flag, times, id and referrer.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class PersistedState {
    public final AtomicBoolean startSessionFlag = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> referrer = new AtomicReference<>();
    /**
     * A fixed 30 minutes, the Analytics default, with no setter like setSessionTimeoutDuration to
     * change it.
     */
    public long sessionTimeoutMillis = 1_800_000L;

    public boolean isSessionTimedOut(long now) {
        return now - lastActivityTime.get() > sessionTimeoutMillis;
    }
}
