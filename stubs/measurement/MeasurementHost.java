// Stand-in for GMS measurement's host: its service (once created) and the scheduler events are posted to.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class MeasurementHost {
    public MeasurementRuntime service;
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public MeasurementHost(MeasurementRuntime service) {
        this.service = service;
    }

    public Handler getScheduler() {
        return scheduler;
    }
}
