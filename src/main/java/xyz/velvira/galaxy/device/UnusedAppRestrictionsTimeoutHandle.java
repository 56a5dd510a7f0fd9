package xyz.velvira.galaxy.device;

/** Cancels a scheduled timeout. */
public interface UnusedAppRestrictionsTimeoutHandle {
    /**
     * Stops the scheduled timeout action tied to this handle.
     */
    void cancel();
}
