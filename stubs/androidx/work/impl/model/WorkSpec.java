// Stand-in for AndroidX WorkManager's WorkSpec: id, state and repeat interval (0 for one-time work).
package androidx.work.impl.model;

import androidx.work.WorkInfo;

public final class WorkSpec {
    public final String id;
    public WorkInfo.State state;
    public final long intervalDuration;

    public WorkSpec(String id, WorkInfo.State state, long intervalDuration) {
        this.id = id;
        this.state = state;
        this.intervalDuration = intervalDuration;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0;
    }

    /** Kotlin's copy with a default mask: bit 0 of the mask clear takes the given id; every other field is copied. */
    public static WorkSpec copy(WorkSpec spec, String id, Object state, Object workerClassName, Object inputMergerClassName,
            int runAttemptCount, long initialDelay, int period, int flex, long backoff, int generation, int mask) {
        return new WorkSpec((mask & 1) == 0 ? id : spec.id, spec.state, spec.intervalDuration);
    }

    /** A work spec's id and state. */
    public static final class IdAndState {
        public final String id;
        public final WorkInfo.State state;

        public IdAndState(String id, WorkInfo.State state) {
            this.id = id;
            this.state = state;
        }
    }
}
