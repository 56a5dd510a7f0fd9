// Stand-in for kotlinx.coroutines' LimitedDispatcher (its fields are private there): runs at most `parallelism` workers on `d`.
package y7;

import app.codec.TaskRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class h_2 extends CoroutineDispatcher {

    /** Kind of the worker loop in {@link TaskRunnable}. */
    private static final int WORKER = 29;

    public static final AtomicIntegerFieldUpdater<h_2> h = AtomicIntegerFieldUpdater.newUpdater(h_2.class, "runningWorkers");

    public final CoroutineDispatcher d;
    public final Object g = new Object();
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int runningWorkers;

    public h_2(CoroutineDispatcher dispatcher, int parallelism) {
        this.d = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        if (this.runningWorkers >= this.parallelism) {
            return;
        }
        synchronized (this.g) {
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            h.incrementAndGet(this);
        }
        Runnable first = e0();
        if (first != null) {
            DispatchedContinuationKt.safeDispatch(this.d, this, new TaskRunnable(WORKER, first, this));
        }
    }

    /** The next queued task; when none is left the worker stops and null is returned. */
    public Runnable e0() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.g) {
                h.decrementAndGet(this);
                if (this.queue.isEmpty()) {
                    return null;
                }
                h.incrementAndGet(this);
            }
        }
    }
}
