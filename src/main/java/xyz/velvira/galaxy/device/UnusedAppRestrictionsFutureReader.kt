/*
 * Turns a ListenableFuture holding a raw status into at most one Status callback, racing the
 * future's completion against a scheduled timeout. read attaches a listener and a timeout that
 * share two pieces of state: an AtomicBoolean that the first finisher flips, and a Ref holding the
 * timeout handle. Whichever path wins the compareAndSet cancels the timeout, and on error paths
 * also the future, then reports; later paths return silently. The returned handle claims
 * completion too, so calling it first cancels both the timeout and the future and suppresses any
 * report.
 */
package xyz.velvira.galaxy.device

import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import midetix.TaskRunnable

class UnusedAppRestrictionsFutureReader(
    private val timeoutScheduler: UnusedAppRestrictionsTimeoutScheduler,
    private val timeoutMillis: Long = STATUS_QUERY_TIMEOUT_MILLIS,
) {
    init {
        // A zero or negative timeout fails construction with IllegalArgumentException.
        require(timeoutMillis > 0)
    }

    fun read(
        statusFuture: ListenableFuture<Int>,
        callbackExecutor: Executor,
        onResult: (UnusedAppRestrictionsManager.Status) -> Unit,
    ): UnusedAppRestrictionsReadHandle {
        val completed = AtomicBoolean(false)
        // This is set only after the listener is attached, so a listener that finishes early sees
        // null here; the completed check at the end of read covers that case.
        val timeoutHandle = Ref.ObjectRef<UnusedAppRestrictionsTimeoutHandle?>()
        // Cancelling through the handle claims completion without calling onResult, so a cancelled
        // read never reports.
        val readHandle = UnusedAppRestrictionsReadHandle {
            if (completed.compareAndSet(false, true)) {
                timeoutHandle.element?.cancel()
                cancelFuture(statusFuture)
            }
        }
        try {
            // The listener is registered before the timeout is scheduled; if the future is already
            // done, Guava may run it at once on callbackExecutor.
            statusFuture.addListener(
                TaskRunnable(statusFuture, completed, timeoutHandle, onResult, 0),
                callbackExecutor,
            )
        } catch (e: RuntimeException) {
            // No timeout exists yet at this point, so deliver only cancels the future and reports
            // STATUS_LISTENER_FAILED.
            deliver(
                completed,
                timeoutHandle,
                onResult,
                statusFuture,
                status = UnusedAppRestrictionsManager.Status.error(
                    code = UnusedAppRestrictionsManager.DiagnosticCode.STATUS_LISTENER_FAILED,
                ),
                cancelFutureOnDeliver = true,
            )
            return readHandle
        }
        try {
            timeoutHandle.element = timeoutScheduler.schedule(
                timeoutMillis,
                {
                    onTimeout(
                        statusFuture = statusFuture,
                        completed = completed,
                        timeoutHandle = timeoutHandle,
                        onResult = onResult,
                    )
                },
            )
        } catch (e: RuntimeException) {
            // The listener is already attached here, so deliver's compareAndSet decides between
            // this error and a result that may already have arrived.
            deliver(
                completed,
                timeoutHandle,
                onResult,
                statusFuture,
                status = UnusedAppRestrictionsManager.Status.error(
                    code = UnusedAppRestrictionsManager.DiagnosticCode.STATUS_TIMEOUT_SCHEDULING_FAILED,
                ),
                cancelFutureOnDeliver = true,
            )
            return readHandle
        }
        // A result delivered before the handle was assigned found null and could not cancel the
        // timeout, so this cancels the timeout that was just scheduled.
        if (completed.get()) {
            timeoutHandle.element?.cancel()
        }
        return readHandle
    }

    companion object {
        /**
         * By default a read that gets no result within five seconds is reported as timed out.
         */
        private const val STATUS_QUERY_TIMEOUT_MILLIS = 5_000L

        // Also the body of midetix.TaskRunnable's index 0.
        @JvmStatic
        fun readResult(
            statusFuture: ListenableFuture<Int>,
            completed: AtomicBoolean,
            timeoutHandle: Ref.ObjectRef<UnusedAppRestrictionsTimeoutHandle?>,
            onResult: (UnusedAppRestrictionsManager.Status) -> Unit,
        ) {
            // Failures from get, such as ExecutionException or CancellationException, become
            // STATUS_RESULT_FAILED.
            val status = try {
                UnusedAppRestrictionsManager.Status.fromRawStatus(statusFuture.get())
            } catch (e: InterruptedException) {
                // Restores the interrupt flag, which was cleared when the exception was thrown.
                Thread.currentThread().interrupt()
                UnusedAppRestrictionsManager.Status.error(
                    code = UnusedAppRestrictionsManager.DiagnosticCode.STATUS_RESULT_FAILED,
                )
            } catch (e: Exception) {
                UnusedAppRestrictionsManager.Status.error(
                    code = UnusedAppRestrictionsManager.DiagnosticCode.STATUS_RESULT_FAILED,
                )
            }
            // The status is computed before completion is claimed, so if a timeout or handle
            // cancel won first, this result is discarded.
            if (!completed.compareAndSet(false, true)) {
                return
            }
            timeoutHandle.element?.cancel()
            onResult(status)
        }

        private fun onTimeout(
            statusFuture: ListenableFuture<Int>,
            completed: AtomicBoolean,
            timeoutHandle: Ref.ObjectRef<UnusedAppRestrictionsTimeoutHandle?>,
            onResult: (UnusedAppRestrictionsManager.Status) -> Unit,
        ) {
            deliver(
                completed,
                timeoutHandle,
                onResult,
                statusFuture,
                status = UnusedAppRestrictionsManager.Status.error(
                    code = UnusedAppRestrictionsManager.DiagnosticCode.STATUS_QUERY_TIMEOUT,
                ),
                cancelFutureOnDeliver = true,
            )
        }

        /**
         * This is the single gate for non-result outcomes. cancelFutureOnDeliver defaults to
         * false, but every caller shown passes true.
         */
        private fun deliver(
            completed: AtomicBoolean,
            timeoutHandle: Ref.ObjectRef<UnusedAppRestrictionsTimeoutHandle?>,
            onResult: (UnusedAppRestrictionsManager.Status) -> Unit,
            statusFuture: ListenableFuture<Int>,
            status: UnusedAppRestrictionsManager.Status,
            cancelFutureOnDeliver: Boolean = false,
        ) {
            if (!completed.compareAndSet(false, true)) {
                return
            }
            timeoutHandle.element?.cancel()
            if (cancelFutureOnDeliver) {
                cancelFuture(statusFuture)
            }
            onResult(status)
        }

        private fun cancelFuture(statusFuture: ListenableFuture<Int>) {
            try {
                // Exceptions are swallowed so that a throwing cancel cannot stop the onResult call
                // that follows in deliver.
                statusFuture.cancel(true)
            } catch (e: RuntimeException) {
                // Cancellation failures are ignored.
            }
        }
    }
}
