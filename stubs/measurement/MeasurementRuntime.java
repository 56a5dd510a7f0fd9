// Stand-in for GMS measurement's runtime: context, log, state, clock and event logger.
package measurement;

import android.content.Context;

import clock.AppClock;

public class MeasurementRuntime {
    public final Context context;
    public final MeasurementLog log = new MeasurementLog();
    public final PersistedState state = new PersistedState();
    public final AppClock clock = new AppClock();
    public final VerdictFactory events = new VerdictFactory();
    public boolean enabled = true;
    private final SessionTracker sessionTracker = new SessionTracker();

    public MeasurementRuntime(Context context) {
        this.context = context;
    }

    public static void checkState(PersistedState state) {
        check(state);
    }

    public static void checkLog(MeasurementLog log) {
        check(log);
    }

    public static void checkEvents(VerdictFactory events) {
        check(events);
    }

    /**
     * Only a null component throws here, unlike GMS measurement, which also throws for a created
     * component that is not yet initialized.
     */
    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    /** Engagement tracking of the session. */
    public static final class SessionTracker {
        public int resets;

        public void reset() {
            resets++;
        }
    }
}
