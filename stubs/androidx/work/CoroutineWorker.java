// Stand-in for AndroidX WorkManager's CoroutineWorker: only doWork, which a worker supplies.
package androidx.work;

import kotlin.coroutines.Continuation;

public abstract class CoroutineWorker {

    /** doWork: the worker's result, or the suspension marker. */
    public abstract Object doWork(Continuation continuation);
}
