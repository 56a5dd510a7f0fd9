// Stand-in for a GMS Task (renamed tasks.Task): a result that its producer sets once.
package tasks;

public final class Task<T> {
    private boolean complete;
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
}
