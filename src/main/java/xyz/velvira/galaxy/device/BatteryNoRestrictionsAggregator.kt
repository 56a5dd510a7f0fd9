/*
 * Merges up to four battery no-restrictions statuses and the background-restriction flag into one
 * status. Only statuses passing isAuthoritativeExact count. If they differ in state or detail, the
 * result is an unavailable conflict. A background restriction forces DENIED, and an exact GRANTED
 * alongside it is treated as a conflict. Otherwise the first exact status is returned, searching
 * aosp, aidl and provider before oemSupport; it is marked reconciled when more than one distinct
 * source agreed, and no exact status gives "exact_state_unverifiable".
 */
package xyz.velvira.galaxy.device

object BatteryNoRestrictionsAggregator {
    fun aggregatePowerKeeper(
        aosp: BatteryNoRestrictionsStatus?,
        aidl: BatteryNoRestrictionsStatus,
        provider: BatteryNoRestrictionsStatus,
        oemSupport: BatteryNoRestrictionsStatus?,
        backgroundRestricted: Boolean?,
        observedAtEpochMillis: Long,
        unavailableDetail: String,
        availability: BatteryNoRestrictionsStatus.Availability,
    ): BatteryNoRestrictionsStatus {
        // Null inputs are skipped; an empty list passes the conflict check and falls through to
        // the later branches.
        val authoritative = listOf(aosp, aidl, provider, oemSupport)
            .filterNotNull()
            .filter(BatteryNoRestrictionsStatus::isAuthoritativeExact)
        // Counts distinct Source values, so two exact statuses from the same source count as one.
        // Example: aosp and aidl both with the same source give 1, not 2.
        val sourceCount = authoritative
            .map(BatteryNoRestrictionsStatus::source)
            .toSet()
            .size
        // Exact sources that disagree on state or detail cannot be resolved.
        if (
            authoritative
                .map(BatteryNoRestrictionsStatus::state)
                .toSet()
                .size > 1 ||
            authoritative
                .map(BatteryNoRestrictionsStatus::detail)
                .toSet()
                .size > 1
        ) {
            return BatteryNoRestrictionsStatus.unavailable(
                detail = unavailableDetail,
                availability = availability,
                diagnosticCode = BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES,
            )
        }

        if (backgroundRestricted == true) {
            // A background restriction wins unless an exact source reports GRANTED.
            if (authoritative.any { it.state == BatteryNoRestrictionsStatus.State.GRANTED }) {
                return BatteryNoRestrictionsStatus.unavailable(
                    detail = unavailableDetail,
                    availability = availability,
                    diagnosticCode = BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES,
                )
            }
            // The reconciled code is set only when at least one exact source agreed with the
            // restriction; with no exact sources, diagnosticCode is null.
            return BatteryNoRestrictionsStatus(
                state = BatteryNoRestrictionsStatus.State.DENIED,
                source = BatteryNoRestrictionsStatus.Source.ANDROID_BACKGROUND_RESTRICTION,
                availability = BatteryNoRestrictionsStatus.Availability.AVAILABLE,
                verification = BatteryNoRestrictionsStatus.Verification.AUTHORITATIVE,
                provenance = BatteryNoRestrictionsStatus.Provenance.PUBLIC_ANDROID_BACKGROUND_RESTRICTION,
                detail = "background_restricted",
                observedAt = observedAtEpochMillis,
                diagnosticCode = BatteryNoRestrictionsStatus.DIAGNOSTIC_AUTHORITATIVE_SOURCES_RECONCILED.takeIf { authoritative.isNotEmpty() },
            )
        }

        // oemSupport is consulted only when none of the first three is exact. At this point all
        // exact statuses share state and detail, so priority decides only the remaining fields,
        // such as source.
        val proof = listOf(aosp, aidl, provider)
            .asSequence()
            .filterNotNull()
            .firstOrNull(BatteryNoRestrictionsStatus::isAuthoritativeExact)
            ?: oemSupport?.takeIf(BatteryNoRestrictionsStatus::isAuthoritativeExact)

        // Example: aosp exact GRANTED from one source and provider exact GRANTED from another give
        // sourceCount 2, so aosp's status is returned with the reconciled code.
        return proof?.let {
            // Agreement across several exact sources is marked as reconciled.
            if (sourceCount > 1) {
                it.copy(diagnosticCode = BatteryNoRestrictionsStatus.DIAGNOSTIC_AUTHORITATIVE_SOURCES_RECONCILED)
            } else {
                it
            }
        }
            ?: BatteryNoRestrictionsStatus.unavailable(
                detail = unavailableDetail,
                availability = availability,
                diagnosticCode = "exact_state_unverifiable",
            )
    }
}
