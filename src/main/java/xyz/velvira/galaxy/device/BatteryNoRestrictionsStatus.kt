/*
 * Models one battery no-restrictions reading, with where it came from and how far it can be
 * believed. isAuthoritativeExact accepts a reading only when several checks all pass: the source
 * is trusted, the provenance matches that source, the timestamp is positive, and the detail's mode
 * agrees with the state. toPayload flattens a reading into a string-keyed map, and
 * BatteryPostReturnRetryPolicy reads those same keys back. unavailable builds the inconclusive
 * form.
 */
package xyz.velvira.galaxy.device

data class BatteryNoRestrictionsStatus(
    val state: State,
    val source: Source,
    val availability: Availability,
    val verification: Verification,
    val provenance: Provenance,
    val detail: String,
    val observedAt: Long? = null,
    val diagnosticCode: String? = null,
) {
    enum class State(
        val value: String,
    ) {
        GRANTED("granted"),
        DENIED("denied"),
        UNAVAILABLE("unavailable"),
    }

    enum class Source(
        val value: String,
    ) {
        POWERKEEPER_AIDL("powerKeeperAidl"),
        POWERKEEPER_PROVIDER("powerKeeperProvider"),
        ACTIVITY_RESULT("activityResult"),
        // Android-level sources; not part of TRUSTED_EXACT_SOURCES.
        ANDROID_BACKGROUND_RESTRICTION("androidBackgroundRestriction"),
        ANDROID_APP_BATTERY_USAGE("androidAppBatteryUsage"),
        UNAVAILABLE("unavailable"),
    }

    enum class Availability(
        val value: String,
    ) {
        AVAILABLE("available"),
        NOT_AVAILABLE("notAvailable"),
        UNKNOWN("unknown"),
    }

    enum class Verification(
        val value: String,
    ) {
        AUTHORITATIVE("authoritative"),
        HEURISTIC("heuristic"),
        UNVERIFIED("unverified"),
    }

    enum class Provenance(
        val value: String,
    ) {
        NATIVE_POWERKEEPER_AIDL("nativePowerKeeperAidl"),
        NATIVE_POWERKEEPER_PROVIDER("nativePowerKeeperProvider"),
        REQUEST_BOUND_TRUSTED_SYSTEM_ACTIVITY("requestBoundTrustedSystemActivity"),
        CACHED_TRUSTED_RESULT("cachedTrustedResult"),
        PUBLIC_ANDROID_BACKGROUND_RESTRICTION("publicAndroidBackgroundRestriction"),
        GENERIC_ANDROID_SIGNALS("genericAndroidSignals"),
        NONE("none"),
    }

    /**
     * Only UNAVAILABLE is inconclusive, so GRANTED and DENIED both count as an answer.
     */
    fun isConclusive(): Boolean = state != State.UNAVAILABLE

    /**
     * Example: ACTIVITY_RESULT with CACHED_TRUSTED_RESULT, AUTHORITATIVE, observedAt 1 and detail
     * "no_restrict" passes with state GRANTED. It fails with state DENIED, because
     * stateForCanonicalMode gives GRANTED. A null observedAt is read as 0 and fails, and a
     * non-canonical detail maps to null, which never equals a state.
     */
    fun isAuthoritativeExact(): Boolean =
        isConclusive() &&
            verification == Verification.AUTHORITATIVE &&
            source in TRUSTED_EXACT_SOURCES &&
            hasMatchingExactProvenance() &&
            (observedAt ?: 0L) > 0L &&
            stateForCanonicalMode(detail) == state

    /**
     * Starts from a copy of diagnostics, so the status keys overwrite any diagnostic entry with
     * the same name. observedAt and diagnosticCode are put even when they are null; didLaunch is
     * added only when it is given.
     */
    fun toPayload(
        diagnostics: Map<String, Any?> = emptyMap(),
        didLaunch: Boolean? = null,
    ): Map<String, Any?> =
        diagnostics.toMutableMap().apply {
            put("state", state.value)
            put("source", source.value)
            put("availability", availability.value)
            put("verification", verification.value)
            put("provenance", provenance.value)
            put("observedAt", observedAt)
            put("detail", detail)
            put("diagnosticCode", diagnosticCode)
            if (didLaunch != null) {
                put("didLaunch", didLaunch)
            }
        }

    companion object {
        const val MODE_NO_RESTRICT = "no_restrict"
        const val MODE_MIUI_AUTO = "miui_auto"
        const val MODE_RESTRICT_BG = "restrict_bg"
        const val MODE_NO_BG = "no_bg"
        val CANONICAL_MODES = setOf(MODE_NO_RESTRICT, MODE_MIUI_AUTO, MODE_RESTRICT_BG, MODE_NO_BG)
        /**
         * BatteryPostReturnRetryPolicy matches on these codes to latch a conflict or to clear one.
         */
        const val DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES = "conflicting_authoritative_sources"
        const val DIAGNOSTIC_AUTHORITATIVE_SOURCES_RECONCILED = "authoritative_sources_reconciled"
        /**
         * The Android-level sources are left out, so they can never yield an authoritative exact
         * reading.
         */
        val TRUSTED_EXACT_SOURCES =
            setOf(
                Source.POWERKEEPER_AIDL,
                Source.POWERKEEPER_PROVIDER,
                Source.ACTIVITY_RESULT,
            )

        /**
         * MODE_NO_RESTRICT means GRANTED and the other three canonical modes mean DENIED; any
         * other string gives null.
         */
        fun stateForCanonicalMode(mode: String): State? =
            when (mode) {
                MODE_NO_RESTRICT -> State.GRANTED
                MODE_MIUI_AUTO, MODE_RESTRICT_BG, MODE_NO_BG -> State.DENIED
                else -> null
            }

        /**
         * The result is always UNAVAILABLE, UNVERIFIED and NONE with no observedAt, so it is never
         * conclusive or exact.
         */
        fun unavailable(
            detail: String,
            availability: Availability = Availability.UNKNOWN,
            diagnosticCode: String,
            source: Source = Source.UNAVAILABLE,
        ): BatteryNoRestrictionsStatus =
            BatteryNoRestrictionsStatus(
                state = State.UNAVAILABLE,
                source = source,
                availability = availability,
                verification = Verification.UNVERIFIED,
                provenance = Provenance.NONE,
                detail = detail,
                diagnosticCode = diagnosticCode,
            )
    }

    /**
     * Each trusted source accepts only its own provenance, and ACTIVITY_RESULT also accepts a
     * cached trusted result; untrusted sources never match.
     */
    private fun hasMatchingExactProvenance(): Boolean =
        when (source) {
            Source.POWERKEEPER_AIDL -> provenance == Provenance.NATIVE_POWERKEEPER_AIDL
            Source.POWERKEEPER_PROVIDER -> provenance == Provenance.NATIVE_POWERKEEPER_PROVIDER
            Source.ACTIVITY_RESULT ->
                provenance == Provenance.REQUEST_BOUND_TRUSTED_SYSTEM_ACTIVITY ||
                    provenance == Provenance.CACHED_TRUSTED_RESULT
            else -> false
        }
}
