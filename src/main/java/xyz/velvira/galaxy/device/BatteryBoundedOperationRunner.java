/*
 * Runs an operation on the executor and waits at most timeoutMillis. The fallback is returned when
 * submission fails, the wait times out or is interrupted, or the operation throws.
 */
package xyz.velvira.galaxy.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryBoundedOperationRunner {
    private final ExecutorService executor;
    private final long timeoutMillis;

    public BatteryBoundedOperationRunner(ExecutorService executor, long timeoutMillis) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
    }

    public static Object invokeOperation(kotlin.jvm.functions.Function0 operation) {
        return operation.invoke();
    }

    @SuppressWarnings("unchecked")
    public final <T> T run(T fallback, kotlin.jvm.functions.Function0 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Future<Object> future;
        try {
            future = this.executor.submit(new midetix.PluginCallable(0, operation));
        } catch (Throwable e) {
            return fallback;
        }
        try {
            // A null result is returned as null, not the fallback. With timeoutMillis 1000, an
            // operation needing 3000 ms yields the fallback after about one second.
            return (T) future.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The worker is interrupted through cancel(true), and the caller's interrupt flag is
            // restored because catching InterruptedException clears it.
            future.cancel(true);
            Thread.currentThread().interrupt();
            return fallback;
        } catch (Throwable e) {
            future.cancel(true);
            return fallback;
        }
    }
}
