/*
 * Builds an unavailable payload that uses the diagnostic code as its detail, plus the didLaunch
 * flag.
 */
package xyz.velvira.galaxy.device

object BatteryNoRestrictionsRequestPayload {
    fun terminal(
        didLaunch: Boolean,
        diagnosticCode: String,
    ): Map<String, Any?> =
        BatteryNoRestrictionsStatus.unavailable(detail = diagnosticCode, diagnosticCode = diagnosticCode)
            .toPayload(didLaunch = didLaunch)
}
