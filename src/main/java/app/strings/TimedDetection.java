package app.strings;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;

/** One finding of a scan: the app, how long its check took (ms) and a description. */
public final class TimedDetection {
    public final SuspiciousAppInfo pkg;
    public final long timestamp;
    public final String detail;

    public TimedDetection(SuspiciousAppInfo pkg, long timestamp, String detail) {
        this.pkg = pkg;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}
