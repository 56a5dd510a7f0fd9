package xyz.velvira.galaxy.device

/**
 * Reads the status again after the user returns from settings. The platform may not have settled
 * yet, so an ERROR read is retried after [retryDelayMillis], up to [maxAttempts] reads in all, and
 * the last read is delivered. The returned handle cancels the read in flight and any pending
 * retry, and the result is delivered at most once.
 */
class UnusedAppRestrictionsReadRetrier(
    private val maxAttempts: Int = 3,
    private val retryDelayMillis: Long = 250L,
    private val scheduler: UnusedAppRestrictionsTimeoutScheduler = AndroidUnusedAppRestrictionsTimeoutScheduler(),
) {
    fun read(
        readOnce: ((UnusedAppRestrictionsManager.Status) -> Unit) -> UnusedAppRestrictionsReadHandle,
        onResult: (UnusedAppRestrictionsManager.Status) -> Unit,
    ): UnusedAppRestrictionsReadHandle = RetryingRead(readOnce, onResult).also { it.start() }

    private inner class RetryingRead(
        private val readOnce: ((UnusedAppRestrictionsManager.Status) -> Unit) -> UnusedAppRestrictionsReadHandle,
        private val onResult: (UnusedAppRestrictionsManager.Status) -> Unit,
    ) : UnusedAppRestrictionsReadHandle {
        private var attempts = 0
        private var finished = false
        private var readHandle: UnusedAppRestrictionsReadHandle? = null
        private var retryHandle: UnusedAppRestrictionsTimeoutHandle? = null

        fun start() {
            attempts++
            var answered = false
            val handle = readOnce { status ->
                answered = true
                readHandle = null
                onRead(status)
            }
            // A read may answer before it returns its handle; that handle has nothing left to cancel.
            if (finished && !answered) handle.cancel() else if (!answered) readHandle = handle
        }

        private fun onRead(status: UnusedAppRestrictionsManager.Status) {
            if (finished) return
            if (status.state == UnusedAppRestrictionsManager.State.ERROR && attempts < maxAttempts) {
                retryHandle = scheduler.schedule(retryDelayMillis) {
                    retryHandle = null
                    if (!finished) start()
                }
                return
            }
            finished = true
            onResult(status)
        }

        override fun cancel() {
            finished = true
            readHandle?.cancel()
            readHandle = null
            retryHandle?.cancel()
            retryHandle = null
        }
    }
}
