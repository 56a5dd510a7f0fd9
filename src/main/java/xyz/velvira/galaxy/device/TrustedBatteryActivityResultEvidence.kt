/*
 * Holds a mode reported by a trusted system activity, with its time and session, and can turn it
 * into an authoritative ACTIVITY_RESULT status. toStatus returns null when the mode has no
 * canonical state, so an unknown mode never becomes a trusted status.
 */
package xyz.velvira.galaxy.device

data class TrustedBatteryActivityResultEvidence internal constructor(
    val mode: String,
    val observedAt: Long,
    val sessionId: String,
) {
    fun toStatus(): BatteryNoRestrictionsStatus? {
        val state = BatteryNoRestrictionsStatus.stateForCanonicalMode(mode) ?: return null
        return BatteryNoRestrictionsStatus(
            state = state,
            source = BatteryNoRestrictionsStatus.Source.ACTIVITY_RESULT,
            availability = BatteryNoRestrictionsStatus.Availability.AVAILABLE,
            verification = BatteryNoRestrictionsStatus.Verification.AUTHORITATIVE,
            provenance = BatteryNoRestrictionsStatus.Provenance.REQUEST_BOUND_TRUSTED_SYSTEM_ACTIVITY,
            detail = mode,
            observedAt = observedAt,
        )
    }
}
