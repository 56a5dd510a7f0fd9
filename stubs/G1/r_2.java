// Stand-in for AndroidX WorkManager's WorkSpec: id, state and repeat interval (0 for one-time work).
package G1;

public final class r_2 {
    public final String a;
    public androidx.work.WorkInfo.State b;
    public final long interval;

    public r_2(String id, androidx.work.WorkInfo.State state, long interval) {
        this.a = id;
        this.b = state;
        this.interval = interval;
    }

    /** isPeriodic */
    public boolean c() {
        return interval != 0;
    }

    /** copy$default: bit 0 of the mask clear takes the given id; every other field is copied. */
    public static r_2 b(r_2 spec, String id, Object state, Object workerClassName, Object inputMergerClassName,
            int runAttemptCount, long initialDelay, int period, int flex, long backoff, int generation, int mask) {
        return new r_2((mask & 1) == 0 ? id : spec.a, spec.b, spec.interval);
    }
}
