/*
 * Wraps a Kotlin action as a Runnable and, when run, hands it to one of two static helpers of
 * AndroidHandlerMainThreadScheduler, chosen by the variant.
 */
package xyz.velvira.galaxy.device;

/** Runs a main-thread scheduler action; the variant selects which one. */
public final class MainThreadRunnable implements Runnable {
  public final int variant;
  public final kotlin.jvm.functions.Function0 action;

  public MainThreadRunnable(int variant, kotlin.jvm.functions.Function0 action) {
    this.variant = variant;
    this.action = action;
  }

  @Override
  public final void run() {
    // Variant 0 goes to runPostTask; any other value, not only 1, goes to runPostDelayedTask.
    switch (variant) {
      case 0:
        AndroidHandlerMainThreadScheduler.runPostTask(action);
        return;
      default:
        AndroidHandlerMainThreadScheduler.runPostDelayedTask(action);
        return;
    }
  }
}
