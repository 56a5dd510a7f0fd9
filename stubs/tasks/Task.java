// Stand-in for a GMS Task (renamed tasks.Task): a result that its producer sets once, and a continuation.
package tasks;

import java.util.concurrent.Executor;

public class Task<T> {
    public boolean complete;
    private T result;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }

    /** Completes the task; a later call is ignored. */
    public synchronized void setResult(T value) {
        if (!complete) {
            result = value;
            complete = true;
        }
    }

    public synchronized void complete() {
        complete = true;
    }

    public Task<T> continueWith(Executor executor, Object continuation) {
        return this;
    }
}
