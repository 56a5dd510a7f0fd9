// Stand-in for AndroidX WorkManager's WorkRequest: its spec and tags.
package androidx.work;

import androidx.work.impl.model.WorkSpec;
import java.util.Set;

public abstract class WorkRequest {
    public final WorkSpec workSpec;
    public final Set<String> tags;

    protected WorkRequest(WorkSpec spec, Set<String> tags) {
        this.workSpec = spec;
        this.tags = tags;
    }
}
