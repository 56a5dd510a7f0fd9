package app.strings;

/** Outcome of a scan: no flagged app, the scan ran, no finding. */
public final class StatusCheck {
    public final boolean noSuspiciousApps;
    public final boolean completed;
    public final boolean noFindings;

    public StatusCheck(boolean noSuspiciousApps, boolean completed, boolean noFindings) {
        this.noSuspiciousApps = noSuspiciousApps;
        this.completed = completed;
        this.noFindings = noFindings;
    }
}
