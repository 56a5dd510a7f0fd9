package xyz.velvira.galaxy.device;

/** Schedules a timeout action after a delay. */
public interface UnusedAppRestrictionsTimeoutScheduler {
    /**
     * delayMillis is in milliseconds; the returned handle cancels only this action.
     */
    UnusedAppRestrictionsTimeoutHandle schedule(long delayMillis, kotlin.jvm.functions.Function0<kotlin.Unit> action);
}
