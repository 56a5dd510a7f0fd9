/*
 * Splits a 2500 ms overall budget into per-source timeouts of at most 1000 ms. Elapsed time is
 * measured from startedAtMillis with the injected clock, which must share that time base.
 */
package xyz.velvira.galaxy.device;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryPrivateReadDeadline {
    public static final Companion Companion = new Companion(null);
    public static final long OVERALL_TIMEOUT_MILLIS = 2500;
    public static final long SOURCE_TIMEOUT_MILLIS = 1000;
    private final kotlin.jvm.functions.Function0 now;
    private final long startedAtMillis;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BatteryPrivateReadDeadline(long startedAtMillis, kotlin.jvm.functions.Function0 now) {
        Intrinsics.checkNotNullParameter(now, "now");
        this.startedAtMillis = startedAtMillis;
        this.now = now;
    }

    public final Long nextSourceTimeoutMillis() {
        long elapsed = ((Number) this.now.invoke()).longValue() - this.startedAtMillis;
        // A clock that went backwards counts as zero elapsed. With start 1000: now 2000 leaves
        // 1500 and returns 1000, now 3000 returns 500, and now 3500 returns null.
        long remaining = OVERALL_TIMEOUT_MILLIS - (elapsed < 0L ? 0L : elapsed);
        if (remaining > 0) {
            return Long.valueOf(Math.min(SOURCE_TIMEOUT_MILLIS, remaining));
        }
        return null;
    }
}
