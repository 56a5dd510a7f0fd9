package app.codec;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A settable future. {@code a} is null while pending; once done it holds the value, an
 * {@link O_2} for a failure, or the cancellation marker.
 */
public class j0_2<V> implements Y_2<V> {

    private static final Object CANCELLED = new Object();

    public volatile Object a;

    @Override
    public boolean isDone() {
        return this.a != null;
    }

    @Override
    public boolean isCancelled() {
        return this.a == CANCELLED;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (this.a != null) {
                return false;
            }
            this.a = CANCELLED;
            notifyAll();
        }
        return true;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (this.a == null) {
                wait();
            }
        }
        return value();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (this.a == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0L) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return value();
    }

    @SuppressWarnings("unchecked")
    private V value() throws ExecutionException {
        Object state = this.a;
        if (state == CANCELLED) {
            throw new CancellationException("Task was cancelled.");
        }
        if (state instanceof O_2) {
            throw new ExecutionException(((O_2) state).a);
        }
        return (V) state;
    }
}
