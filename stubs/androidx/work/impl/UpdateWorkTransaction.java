// Stand-in for the body of AndroidX WorkManager's updateWorkImpl (WorkerUpdater) that runs in a transaction:
// stores the new spec under the old id and state.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;
import java.util.List;
import java.util.Set;

public final class UpdateWorkTransaction implements Runnable {
    private final WorkDatabase database;
    private final WorkSpec oldSpec;
    private final WorkSpec newSpec;

    public UpdateWorkTransaction(WorkDatabase database, WorkSpec oldSpec, WorkSpec newSpec, List schedulers, String workSpecId, Set tags,
            boolean enqueued) {
        this.database = database;
        this.oldSpec = oldSpec;
        this.newSpec = newSpec;
    }

    @Override
    public void run() {
        database.workSpecs.put(oldSpec.id, new WorkSpec(oldSpec.id, oldSpec.state, newSpec.intervalDuration));
    }
}
