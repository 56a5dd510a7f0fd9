// Stand-in for AndroidX WorkManager's EnqueueRunnable: enqueues a unique work continuation in the in-memory store.
package androidx.work.impl.utils;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.model.WorkSpec;
import java.util.List;

public final class EnqueueRunnable {
    private EnqueueRunnable() {
    }

    /** KEEP leaves a name that still has unfinished work alone. */
    public static void enqueue(WorkContinuationImpl continuation) {
        androidx.work.impl.WorkDatabase database = continuation.mWorkManagerImpl.mWorkDatabase;
        for (WorkSpec.IdAndState existing : database.workSpecDao().getWorkSpecIdAndStatesForName(continuation.mName)) {
            if (continuation.mExistingWorkPolicy == y1.ExistingWorkPolicy.KEEP && !existing.state.isFinished()) {
                return;
            }
        }
        for (WorkRequest request : (List<WorkRequest>) continuation.mWork) {
            database.insert(continuation.mName, request.workSpec);
        }
    }
}
