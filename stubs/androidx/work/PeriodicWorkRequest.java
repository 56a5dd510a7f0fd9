// Stand-in for AndroidX WorkManager's PeriodicWorkRequest.
package androidx.work;

import java.util.Set;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(G1.r_2 spec, Set<String> tags) {
        super(spec, tags);
    }
}
