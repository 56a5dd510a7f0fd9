// Stand-in for AndroidX WorkManager's updateWorkImpl body: stores the new spec under the old id and state.
package z1;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

public final class u_2 implements Runnable {
    private final WorkDatabase database;
    private final androidx.work.impl.model.WorkSpec oldSpec;
    private final androidx.work.impl.model.WorkSpec newSpec;

    public u_2(WorkDatabase database, androidx.work.impl.model.WorkSpec oldSpec, androidx.work.impl.model.WorkSpec newSpec, List schedulers, String workSpecId, Set tags,
            boolean enqueued) {
        this.database = database;
        this.oldSpec = oldSpec;
        this.newSpec = newSpec;
    }

    @Override
    public void run() {
        database.workSpecs.put(oldSpec.id, new androidx.work.impl.model.WorkSpec(oldSpec.id, oldSpec.state, newSpec.intervalDuration));
    }
}
