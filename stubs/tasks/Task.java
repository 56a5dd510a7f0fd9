// Stand-in for a GMS Task (renamed tasks.Task): the same task as C3.r_2 under its other renamed name.
package tasks;

import java.util.concurrent.Executor;

import C3.a_2;
import C3.r_2;

public class Task<T> extends r_2 {

    /** Completes the task; a later call is ignored. */
    public synchronized void setResult(T value) {
        if (!isComplete()) {
            r(value);
        }
    }

    public void complete() {
        setResult(null);
    }

    /** continueWith: runs the continuation once this task completes. */
    public r_2 continueWith(Executor executor, a_2 continuation) {
        return f(executor, continuation);
    }
}
