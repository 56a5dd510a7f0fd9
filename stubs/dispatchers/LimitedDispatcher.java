// Stand-in for kotlinx.coroutines' LimitedDispatcher (its fields are private there): runs at most `parallelism` workers on `dispatcher`.
package dispatchers;

import app.codec.TaskRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class LimitedDispatcher extends CoroutineDispatcher {

    /** Kind of the worker loop in {@link TaskRunnable}. */
    private static final int WORKER = 29;

    public static final AtomicIntegerFieldUpdater<LimitedDispatcher> RUNNING_WORKERS = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");

    public final CoroutineDispatcher dispatcher;
    public final Object workerAllocationLock = new Object();
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int runningWorkers;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    /**
     * Only dispatch is overridden here, so dispatchYield falls back to CoroutineDispatcher's
     * default, which calls this dispatch; kotlinx's LimitedDispatcher overrides dispatchYield so
     * that a new worker goes to the inner dispatcher's dispatchYield.
     */
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        if (this.runningWorkers >= this.parallelism) {
            return;
        }
        synchronized (this.workerAllocationLock) {
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            RUNNING_WORKERS.incrementAndGet(this);
        }
        Runnable first = obtainTaskOrDeallocateWorker();
        if (first != null) {
            DispatchedContinuationKt.safeDispatch(this.dispatcher, this, new TaskRunnable(WORKER, first, this));
        }
    }

    /** The next queued task; when none is left the worker stops and null is returned. */
    public Runnable obtainTaskOrDeallocateWorker() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.workerAllocationLock) {
                RUNNING_WORKERS.decrementAndGet(this);
                if (this.queue.isEmpty()) {
                    return null;
                }
                RUNNING_WORKERS.incrementAndGet(this);
            }
        }
    }
}
