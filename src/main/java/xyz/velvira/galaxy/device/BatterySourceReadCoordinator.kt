/*
 * Turns a circuit-guarded source read into a BatteryNoRestrictionsStatus: it hands execution to
 * BatterySourceOperationRunner, then scores a successful result with the circuit breaker and
 * replaces each non-success outcome with an unavailable status. The default runner is built from
 * the same breaker, so failures recorded by the runner and successes recorded here count toward
 * the same source. A read that succeeds can still count as a failure if the policy says its status
 * should open the circuit.
 */
package xyz.velvira.galaxy.device

import java.util.concurrent.ExecutorService

internal class BatterySourceReadCoordinator(
    private val circuitBreaker: BatterySourceCircuitBreaker,
    private val operationRunner: BatterySourceOperationRunner = BatterySourceOperationRunner(circuitBreaker),
) {

    fun read(
        sourceKey: String,
        source: BatteryNoRestrictionsStatus.Source,
        executor: ExecutorService,
        timeoutMillis: Long,
        cancellation: () -> Unit = {},
        operation: () -> BatteryNoRestrictionsStatus,
    ): BatteryNoRestrictionsStatus {
        val outcome = operationRunner.run(
            source = sourceKey,
            executor = executor,
            timeoutMillis = timeoutMillis,
            cancellation = cancellation,
            operation = operation,
        )
        return when (outcome) {
            is BatterySourceOperationOutcome.Success -> {
                val status = outcome.value
                // The returned status is still handed to the caller even when the policy counts it
                // as a diagnostics-unavailable failure.
                if (BatterySourceCircuitPolicy.INSTANCE.shouldOpenImmediately(status)) {
                    circuitBreaker.recordFailure(sourceKey, diagnosticsUnavailable = true)
                } else {
                    circuitBreaker.recordSuccess(sourceKey)
                }
                status
            }

            // All five non-success outcomes are listed, so the when stays exhaustive without an
            // else branch.
            BatterySourceOperationOutcome.CircuitOpen,
            BatterySourceOperationOutcome.Rejected,
            BatterySourceOperationOutcome.TimedOut,
            BatterySourceOperationOutcome.Interrupted,
            BatterySourceOperationOutcome.Failed,
            -> {
                // The reason is also appended to the key to form diagnosticCode, so key "settings"
                // with a timeout gives "settings_timeout".
                val reason = when (outcome) {
                    BatterySourceOperationOutcome.CircuitOpen -> "circuit_open"
                    BatterySourceOperationOutcome.Rejected -> "executor_rejected"
                    BatterySourceOperationOutcome.TimedOut -> "timeout"
                    BatterySourceOperationOutcome.Interrupted -> "interrupted"
                    BatterySourceOperationOutcome.Failed -> "execution_failed"
                    is BatterySourceOperationOutcome.Success -> error("handled above")
                }
                // Only the source enum and the reason reach the status; sourceKey shapes
                // diagnosticCode and nothing else.
                BatteryNoRestrictionsStatus.unavailable(
                    detail = reason,
                    availability = BatteryNoRestrictionsStatus.Availability.AVAILABLE,
                    diagnosticCode = "${sourceKey}_$reason",
                    source = source,
                )
            }
        }
    }
}
