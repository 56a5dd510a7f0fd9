// Stand-in for AndroidX WorkManager's EnqueueRunnable: enqueues a unique work continuation in the in-memory store.
package H1;

import java.util.List;

public final class e_2 {
    private e_2() {
    }

    /** enqueue: KEEP leaves a name that still has unfinished work alone. */
    public static void a(z1.l_2 continuation) {
        androidx.work.impl.WorkDatabase database = continuation.a.c;
        for (G1.p_2 existing : database.x().f(continuation.b)) {
            if (continuation.c == y1.ExistingWorkPolicy.KEEP && !existing.b.a()) {
                return;
            }
        }
        for (work.M_2 request : (List<work.M_2>) continuation.d) {
            database.insert(continuation.b, request.b);
        }
    }
}
