// Stand-in for AndroidX WorkManager's PeriodicWorkRequest.
package androidx.work;

import androidx.work.impl.model.WorkSpec;
import java.util.Set;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(WorkSpec spec, Set<String> tags) {
        super(spec, tags);
    }
}
