/*
 * Schedules rechecks after the return and picks the one sample to report. nextDelayMillis turns a
 * retry index into the wait left until a fixed offset after the return. selectFinalSample walks
 * toPayload-style maps in order and keeps the last conclusive one. When sources disagree it turns
 * the sample into a conflict, and it tells an optional latch about conflicts and reconciliations.
 */
package xyz.velvira.galaxy.device

internal object BatteryPostReturnRetryPolicy {
    /**
     * Each entry is one retry's target time after the return, so the array size is the retry
     * count.
     */
    private val retryTargetOffsetsMillis = longArrayOf(250L, 750L)

    fun nextDelayMillis(
        retryAttempt: Int,
        elapsedSinceReturnMillis: Long,
    ): Long? {
        // Example: attempt 1 with 300 ms elapsed waits 750 - 300 = 450. Attempt 0 with 400 ms
        // elapsed waits 0. Attempt 2 or a negative index returns null, which ends the retries.
        val targetOffset = retryTargetOffsetsMillis.getOrNull(retryAttempt) ?: return null
        val normalizedElapsed = elapsedSinceReturnMillis.coerceAtLeast(0L)
        return (targetOffset - normalizedElapsed).coerceAtLeast(0L)
    }

    private fun isConclusive(sample: Map<String, Any?>): Boolean =
        sample["state"] == BatteryNoRestrictionsStatus.State.GRANTED.value ||
            sample["state"] == BatteryNoRestrictionsStatus.State.DENIED.value

    fun selectFinalSample(
        samples: List<Map<String, Any?>>,
        conflictLatch: BatteryAuthoritativeConflictLatch? = null,
    ): Map<String, Any?> {
        // Holds the latest state and detail for each source, which every new conclusive sample is
        // checked against.
        val authoritativeFingerprints = linkedMapOf<String, Pair<String?, String?>>()
        var lastConclusive: Map<String, Any?>? = null
        var conflictingTerminal: Map<String, Any?>? = null
        // Holds the observation of the latest reconciled sample, which later samples must match.
        var conflictFingerprint: Pair<String?, String?>? = null

        // An upstream conflict sample is adopted as it is and never becomes lastConclusive.
        samples.forEach { sample ->
            if (sample["diagnosticCode"] ==
                BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES
            ) {
                conflictLatch?.recordConflict()
                conflictingTerminal = sample
                return@forEach
            }

            // A reconciliation wipes the per-source history, becomes the reference observation and
            // clears any pending conflict.
            if (isReconciledConclusive(sample)) {
                conflictLatch?.recordReconciliation()
                authoritativeFingerprints.clear()
                conflictFingerprint = observationOf(sample)
                conflictingTerminal = null
            } else {
                if (!isConclusive(sample)) {
                    return@forEach
                }

                val source = sample["source"] as? String
                val fingerprint = observationOf(sample)
                // While a conflict is pending, ordinary conclusive samples are dropped until a
                // reconciliation arrives.
                if (conflictingTerminal != null) {
                    return@forEach
                }
                // A sample conflicts if it disagrees with the reconciled observation or with
                // another source's recorded observation.
                val hasCompatibleConflictReconciliation =
                    (conflictFingerprint == null || conflictFingerprint == fingerprint) &&
                        (
                            source == null ||
                                authoritativeFingerprints.isEmpty() ||
                                authoritativeFingerprints.all { (existingSource, existingFingerprint) ->
                                    existingSource == source || existingFingerprint == fingerprint
                                }
                        )
                // Example: source A reports granted/no_restrict and then source B reports
                // denied/no_bg, so B conflicts. A sample with no source skips the per-source check
                // but must still match the reconciled observation.
                if (!hasCompatibleConflictReconciliation) {
                    conflictingTerminal = conflictingSample(sample)
                    conflictLatch?.recordConflict()
                    return@forEach
                }

                if (source != null) {
                    authoritativeFingerprints[source] = fingerprint
                }
            }
            lastConclusive = sample
        }

        // A pending conflict wins, then the last accepted sample, then the last raw sample; an
        // empty list makes last() throw.
        return conflictingTerminal
            ?: lastConclusive
            ?: samples.last()
    }

    /**
     * An inconclusive sample that carries the reconciled code is handled as an ordinary sample.
     */
    private fun isReconciledConclusive(sample: Map<String, Any?>): Boolean =
        isConclusive(sample) &&
            sample["diagnosticCode"] ==
            BatteryNoRestrictionsStatus.DIAGNOSTIC_AUTHORITATIVE_SOURCES_RECONCILED

    /**
     * Keeps the base sample's extra keys but overwrites every status field.
     */
    private fun conflictingSample(base: Map<String, Any?>): Map<String, Any?> =
        base.toMutableMap().apply {
            put("state", BatteryNoRestrictionsStatus.State.UNAVAILABLE.value)
            put("source", BatteryNoRestrictionsStatus.Source.UNAVAILABLE.value)
            put("availability", BatteryNoRestrictionsStatus.Availability.AVAILABLE.value)
            put("verification", BatteryNoRestrictionsStatus.Verification.UNVERIFIED.value)
            put("provenance", BatteryNoRestrictionsStatus.Provenance.NONE.value)
            put("observedAt", null)
            put("detail", "conflicting_post_return_samples")
            put(
                "diagnosticCode",
                BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES,
            )
        }

    /**
     * Source is left out, so two sources agree whenever their state and detail match.
     */
    private fun observationOf(sample: Map<String, Any?>): Pair<String?, String?> =
        Pair(
            sample["state"] as? String,
            sample["detail"] as? String,
        )
}
