package xyz.velvira.galaxy.device;

/**
 * The Handler-backed implementation returns whether the task was queued.
 */
public interface AndroidPermissionMainThreadScheduler {
    boolean post(kotlin.jvm.functions.Function0<kotlin.Unit> task);

    boolean postDelayed(kotlin.jvm.functions.Function0<kotlin.Unit> task, long delayMillis);
}
