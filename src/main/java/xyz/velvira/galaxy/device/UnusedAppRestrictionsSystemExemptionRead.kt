/*
 * Holds one system-exemption read with the invariant that reasons are non-empty exactly when the
 * exemption is EXEMPT; the init check throws IllegalArgumentException otherwise.
 */
package xyz.velvira.galaxy.device

data class UnusedAppRestrictionsSystemExemptionRead(
    val exemption: UnusedAppRestrictionsSystemExemption,
    val reasons: List<UnusedAppRestrictionsSystemExemptionReason> = emptyList(),
) {
    init {
        require((exemption == UnusedAppRestrictionsSystemExemption.EXEMPT) == reasons.isNotEmpty())
    }

    companion object {
        val unknown = UnusedAppRestrictionsSystemExemptionRead(
            exemption = UnusedAppRestrictionsSystemExemption.UNKNOWN,
        )
        val notExempt = UnusedAppRestrictionsSystemExemptionRead(
            exemption = UnusedAppRestrictionsSystemExemption.NOT_EXEMPT,
        )

        fun exempt(
            reasons: Iterable<UnusedAppRestrictionsSystemExemptionReason>,
        ): UnusedAppRestrictionsSystemExemptionRead {
            // Filtering the enum entries rather than mapping the input drops duplicates and puts
            // reasons in declaration order; an empty input yields empty reasons, which the init
            // check rejects.
            val orderedDistinctReasons = UnusedAppRestrictionsSystemExemptionReason.entries
                .filter { it in reasons }
            return UnusedAppRestrictionsSystemExemptionRead(
                exemption = UnusedAppRestrictionsSystemExemption.EXEMPT,
                reasons = orderedDistinctReasons,
            )
        }
    }
}
