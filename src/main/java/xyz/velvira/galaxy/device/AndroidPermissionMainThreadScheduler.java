package xyz.velvira.galaxy.device;

/**
 * The Handler-backed implementation returns whether the task was queued.
 */
public interface AndroidPermissionMainThreadScheduler {
    boolean post(h7.a_2 task);

    boolean postDelayed(h7.a_2 task, long delayMillis);
}
