// Stand-in for AndroidX WorkManager's EnqueueRunnable: enqueues a unique work continuation in the in-memory store.
package androidx.work.impl.utils;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import java.util.List;

public final class EnqueueRunnable {
    private EnqueueRunnable() {
    }

    /** KEEP leaves a name that still has unfinished work alone. */
    public static void enqueue(WorkContinuationImpl continuation) {
        androidx.work.impl.WorkDatabase database = continuation.mWorkManagerImpl.mWorkDatabase;
        for (G1.p_2 existing : database.x().f(continuation.mName)) {
            if (continuation.mExistingWorkPolicy == y1.ExistingWorkPolicy.KEEP && !existing.b.isFinished()) {
                return;
            }
        }
        for (WorkRequest request : (List<WorkRequest>) continuation.mWork) {
            database.insert(continuation.mName, request.workSpec);
        }
    }
}
