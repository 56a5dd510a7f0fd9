package xyz.velvira.galaxy.device;

/**
 * Lets completion start at most once: on the matching Activity result, or on a
 * resume that follows a pause.
 */
public final class UnusedAppRestrictionsCompletionGate {
    private final int requestCode;
    /**
     * Set by onPause and never cleared, so any later resume can complete.
     */
    private boolean hasPaused;
    private boolean completionStarted;

    public UnusedAppRestrictionsCompletionGate(int requestCode) {
        this.requestCode = requestCode;
    }

    public final void onPause() {
        hasPaused = true;
    }

    public final boolean tryCompleteOnActivityResult(int resultRequestCode) {
        // A non-matching request code returns false without using up the single completion.
        return resultRequestCode == requestCode && tryStartCompletion();
    }

    public final boolean tryCompleteOnResume() {
        // A resume with no earlier pause never completes.
        return hasPaused && tryStartCompletion();
    }

    private boolean tryStartCompletion() {
        if (completionStarted) {
            return false;
        }
        completionStarted = true;
        return true;
    }
}
