// Stand-in for GMS measurement's upload job component: the JobScheduler and the delay last asked for.
package x3;

import android.app.job.JobScheduler;

public final class F0_2 {

    public final Object b;
    public boolean c;
    public JobScheduler d;

    /** The upload delay last scheduled, or null. */
    public Long e;

    public F0_2(b0_2 measurement) {
        this.b = measurement;
        measurement.expectedComponents++;
    }

    /** Registers the component. */
    public void t() {
    }

    public n3.r1_2 w() {
        return this.d != null ? n3.r1_2.CLIENT_UPLOAD_ELIGIBLE : n3.r1_2.MISSING_JOB_SCHEDULER;
    }

    public void v(Long delayMillis) {
        this.e = delayMillis;
    }
}
