// Stand-in for AndroidX WorkManager's updateWorkImpl body: stores the new spec under the old id and state.
package z1;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

public final class u_2 implements Runnable {
    private final WorkDatabase database;
    private final G1.r_2 oldSpec;
    private final G1.r_2 newSpec;

    public u_2(WorkDatabase database, G1.r_2 oldSpec, G1.r_2 newSpec, List schedulers, String workSpecId, Set tags,
            boolean enqueued) {
        this.database = database;
        this.oldSpec = oldSpec;
        this.newSpec = newSpec;
    }

    @Override
    public void run() {
        database.workSpecs.put(oldSpec.a, new G1.r_2(oldSpec.a, oldSpec.b, newSpec.interval));
    }
}
