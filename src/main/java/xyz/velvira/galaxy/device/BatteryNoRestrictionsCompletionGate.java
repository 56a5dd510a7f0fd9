/*
 * Decides, under the object's lock, which of two paths completes the flow: an activity result with
 * the matching request code, or a resume fallback that can only be armed after a pause.
 * completionStarted lets completion happen at most once across both paths.
 */
package xyz.velvira.galaxy.device;

public final class BatteryNoRestrictionsCompletionGate {
    private boolean completionStarted;
    private boolean hasPaused;
    private boolean resumeFallbackScheduled;
    private final int requestCode;

    public BatteryNoRestrictionsCompletionGate(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * This method is not synchronized itself; it is only called from the synchronized methods
     * below.
     */
    private final boolean tryStartCompletion() {
        if (this.completionStarted) {
            return false;
        }
        this.completionStarted = true;
        return true;
    }

    public final synchronized void onPause() {
        this.hasPaused = true;
    }

    public final synchronized boolean tryCompleteOnActivityResult(int resultRequestCode) {
        return resultRequestCode == this.requestCode ? tryStartCompletion() : false;
    }

    public final synchronized boolean tryCompleteOnResumeFallback() {
        if (!this.hasPaused) {
            return false;
        }
        // Example with code 7: onPause, then tryScheduleResumeFallback returns true and
        // tryCompleteOnActivityResult(7) returns true, so a later tryCompleteOnResumeFallback
        // returns false.
        return this.resumeFallbackScheduled ? tryStartCompletion() : false;
    }

    public final synchronized boolean tryScheduleResumeFallback() {
        if (this.hasPaused && !this.resumeFallbackScheduled) {
            if (this.completionStarted) {
                return false;
            }
            this.resumeFallbackScheduled = true;
            return true;
        }
        return false;
    }
}
