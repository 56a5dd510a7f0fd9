package xyz.velvira.galaxy.device

/**
 * One breaker per source key, shared by every read in the process. A source opens after
 * [failureThreshold] failures in a row, or at once on a failure that leaves its diagnostics
 * unavailable (a timeout, a rejected submit, a security exception). An open source is skipped until
 * [coolDownMillis] have passed on [nowMillis]; then one read is let through, and its outcome closes
 * or reopens the breaker. A success clears the source's record.
 */
internal class BatterySourceCircuitBreaker(
    private val nowMillis: () -> Long,
    private val failureThreshold: Int = 3,
    private val coolDownMillis: Long = 30_000L,
) {
    private class SourceState(var failures: Int = 0, var openedAt: Long? = null)

    private val states = HashMap<String, SourceState>()

    @Synchronized
    fun canRun(source: String): Boolean {
        val state = states[source]
        val openedAt = state?.openedAt ?: return true
        if (nowMillis() - openedAt < coolDownMillis) return false
        // The trial read: others wait for its outcome, which closes or reopens the breaker.
        state.openedAt = nowMillis()
        return true
    }

    @Synchronized
    fun recordFailure(source: String, diagnosticsUnavailable: Boolean = false) {
        val state = states.getOrPut(source) { SourceState() }
        state.failures++
        // A failure after the cool-down (the trial read) reopens the breaker for another period.
        if (diagnosticsUnavailable || state.failures >= failureThreshold || state.openedAt != null) {
            state.openedAt = nowMillis()
        }
    }

    @Synchronized
    fun recordSuccess(source: String) {
        states.remove(source)
    }
}
