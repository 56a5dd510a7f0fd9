// Stand-in for GMS TaskExecutors: the direct executor.
package executors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor DIRECT = Runnable::run;

    private ExecutorHolder() {
    }
}
