/*
 * Remembers across successive statuses that authoritative battery sources disagreed. Once a
 * conflict is seen, every status is downgraded to unavailable with the conflict code until a
 * conclusive authoritative status marked as reconciled clears it. All methods synchronize on the
 * instance, so the check and update inside apply happen as one step.
 */
package xyz.velvira.galaxy.device

class BatteryAuthoritativeConflictLatch {
    private var hasUnresolvedConflict = false

    @Synchronized
    fun apply(status: BatteryNoRestrictionsStatus): BatteryNoRestrictionsStatus =
        when {
            status.diagnosticCode == BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES -> {
                recordConflict()
                status
            }

            !hasUnresolvedConflict -> status
            status.isConclusive() &&
                status.verification == BatteryNoRestrictionsStatus.Verification.AUTHORITATIVE &&
                status.diagnosticCode == BatteryNoRestrictionsStatus.DIAGNOSTIC_AUTHORITATIVE_SOURCES_RECONCILED -> {
                recordReconciliation()
                status
            }

            else -> BatteryNoRestrictionsStatus.unavailable(
                detail = status.detail,
                availability = status.availability,
                diagnosticCode = BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES,
            )
        }

    @Synchronized
    fun recordConflict() {
        hasUnresolvedConflict = true
    }

    @Synchronized
    fun recordReconciliation() {
        hasUnresolvedConflict = false
    }
}
