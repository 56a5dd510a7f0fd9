/*
 * Outcome of one battery-source operation: Success carries a value, and five value-less singletons
 * typed as Nothing fit any T.
 */
package xyz.velvira.galaxy.device

internal sealed interface BatterySourceOperationOutcome<out T> {
    data class Success<T>(
        val value: T,
    ) : BatterySourceOperationOutcome<T>

    data object TimedOut : BatterySourceOperationOutcome<Nothing>

    data object Interrupted : BatterySourceOperationOutcome<Nothing>

    data object Failed : BatterySourceOperationOutcome<Nothing>

    data object Rejected : BatterySourceOperationOutcome<Nothing>

    data object CircuitOpen : BatterySourceOperationOutcome<Nothing>
}
