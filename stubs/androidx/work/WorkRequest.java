// Stand-in for AndroidX WorkManager's WorkRequest: its spec and tags.
package androidx.work;

import java.util.Set;

public abstract class WorkRequest {
    public final G1.r_2 workSpec;
    public final Set<String> tags;

    protected WorkRequest(G1.r_2 spec, Set<String> tags) {
        this.workSpec = spec;
        this.tags = tags;
    }
}
