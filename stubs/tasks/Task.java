// Stand-in for a GMS Task: completion and a continuation.
package tasks;

import java.util.concurrent.Executor;

public class Task {
    public boolean complete;

    public void complete() {
        complete = true;
    }

    public Task continueWith(Executor executor, Object continuation) {
        return this;
    }
}
