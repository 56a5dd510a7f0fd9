// Stand-in for GMS measurement's worker scheduler: one worker thread.
package x3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a0_2 {

    public final ExecutorService a = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task on the worker. */
    public void A(Runnable task) {
        this.a.execute(task);
    }

    /** The stand-in lets every caller act as the worker. */
    public void checkOnWorkerThread() {
    }
}
