/*
 * Runs one source operation on a caller-supplied executor with a time limit, gated by a
 * BatterySourceCircuitBreaker. run first asks the breaker, then submits the operation and waits up
 * to timeoutMillis, mapping each way the wait can end to a BatterySourceOperationOutcome. Every
 * ending except success and an open circuit records a failure. On timeout or interruption the
 * future is cancelled and the caller's cancellation callback is passed to dispatchCancellation, so
 * cleanup does not block the waiting thread. Success is not recorded here; the caller records it.
 */
package xyz.velvira.galaxy.device

import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.Future
import java.util.concurrent.TimeoutException
import midetix.PluginCallable
import midetix.PluginRunnable

internal class BatterySourceOperationRunner(
    private val circuitBreaker: BatterySourceCircuitBreaker,
    // By default the cancellation callback runs on its own daemon thread.
    private val dispatchCancellation: ((() -> Unit) -> Unit) = { cancellation ->
        val thread = Thread(PluginRunnable(3, cancellation), "AndroidPermission-SourceCancellation")
        thread.isDaemon = true
        thread.start()
    },
) {
    fun <T> run(
        source: String,
        executor: ExecutorService,
        timeoutMillis: Long,
        cancellation: () -> Unit = {},
        operation: () -> T,
    ): BatterySourceOperationOutcome<T> {
        // An open circuit returns before anything is submitted and records nothing, so a blocked
        // source does not add to its own failure count.
        if (!circuitBreaker.canRun(source)) {
            return BatterySourceOperationOutcome.CircuitOpen
        }
        val future = try {
            executor.submit(PluginCallable(1, operation)) as Future<T>
        } catch (e: Throwable) {
            circuitBreaker.recordFailure(source, diagnosticsUnavailable = true)
            return BatterySourceOperationOutcome.Rejected
        }
        return try {
            BatterySourceOperationOutcome.Success(
                value = future.get(timeoutMillis, TimeUnit.MILLISECONDS),
            )
        } catch (e: TimeoutException) {
            future.cancel(true)
            // runCatching keeps a failure to start the cancellation from replacing the TimedOut
            // outcome.
            runCatching { dispatchCancellation(cancellation) }
            circuitBreaker.recordFailure(source, diagnosticsUnavailable = true)
            BatterySourceOperationOutcome.TimedOut
        } catch (e: InterruptedException) {
            future.cancel(true)
            runCatching { dispatchCancellation(cancellation) }
            // get cleared the thread's interrupt flag, and this restores it so callers up the
            // stack still see the interrupt.
            Thread.currentThread().interrupt()
            circuitBreaker.recordFailure(source)
            BatterySourceOperationOutcome.Interrupted
        } catch (e: ExecutionException) {
            circuitBreaker.recordFailure(source)
            BatterySourceOperationOutcome.Failed
        } catch (e: Throwable) {
            circuitBreaker.recordFailure(source)
            BatterySourceOperationOutcome.Failed
        }
    }

    // The bodies of the lambda classes PluginRunnable and PluginCallable stand for.
    companion object {
        @JvmStatic
        fun invokeSafely(action: () -> Unit) {
            // Swallows any exception the action throws.
            runCatching { action() }
        }

        @JvmStatic
        fun invokeOperation(operation: () -> Any?): Any? = operation()
    }
}
