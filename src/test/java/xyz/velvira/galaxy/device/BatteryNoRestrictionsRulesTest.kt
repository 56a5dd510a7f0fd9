/*
 * Tests the rules that decide an app's battery-mode status. Those rules merge activity results,
 * two PowerKeeper reads, a cached trusted result and Android's background-restriction flag. They
 * also keep a conflict latched until a reconciled status clears it, and accept cached results and
 * activity results only when fresh and consistent. Around the reads, a per-key circuit breaker, a
 * read coordinator, a bounded runner, a shared read deadline and a post-return sampling schedule
 * are exercised. Each test builds its own latch, breaker or executor, so no state crosses tests.
 * Executors are shut down in finally blocks so a timed-out sleeper cannot outlive the test.
 */
package xyz.velvira.galaxy.device

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Availability.AVAILABLE
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Availability.NOT_AVAILABLE
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.DIAGNOSTIC_AUTHORITATIVE_SOURCES_RECONCILED as RECONCILED
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES as CONFLICT
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.MODE_MIUI_AUTO
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.MODE_NO_BG
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.MODE_NO_RESTRICT
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.MODE_RESTRICT_BG
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Provenance
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Source
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Source.ACTIVITY_RESULT as ACTIVITY
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Source.POWERKEEPER_AIDL as AIDL
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Source.POWERKEEPER_PROVIDER as PROVIDER
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.State
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Verification.AUTHORITATIVE
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Verification.UNVERIFIED
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus as Status

/** The rules behind readBatteryNoRestrictions / requestBatteryNoRestrictions, called as their callers do. */
class BatteryNoRestrictionsRulesTest {
    /**
     * Builds an available, authoritative status whose state comes from stateForCanonicalMode, so
     * the mode must be canonical or the !! throws. Provenance defaults to the one matching the
     * source, and observedAt is a non-null 7, so the aggregator treats the result as exact unless
     * a default is overridden.
     */
    private fun exact(
        source: Source,
        mode: String,
        provenance: Provenance =
            when (source) {
                AIDL -> Provenance.NATIVE_POWERKEEPER_AIDL
                PROVIDER -> Provenance.NATIVE_POWERKEEPER_PROVIDER
                else -> Provenance.REQUEST_BOUND_TRUSTED_SYSTEM_ACTIVITY
            },
        observedAt: Long? = 7L,
    ) = Status(Status.stateForCanonicalMode(mode)!!, source, AVAILABLE, AUTHORITATIVE, provenance, mode, observedAt)

    /**
     * A cached trusted result is an activity-sourced status with cached provenance; the aggregator
     * takes it only through the trustedResult argument.
     */
    private fun cached(mode: String) = exact(ACTIVITY, mode, Provenance.CACHED_TRUSTED_RESULT)

    /**
     * The defaults make both PowerKeeper reads inconclusive. The fixed 42 becomes observedAt of
     * any background-restriction status, and "detail" with NOT_AVAILABLE becomes the detail and
     * availability of unavailable results.
     */
    private fun aggregate(
        activity: Status? = null,
        aidl: Status = Status.unavailable("null", AVAILABLE, "aidl_unknown_mode", AIDL),
        provider: Status = Status.unavailable("null", AVAILABLE, "provider_unknown_mode", PROVIDER),
        trustedResult: Status? = null,
        backgroundRestricted: Boolean? = null,
    ) = BatteryNoRestrictionsAggregator.aggregatePowerKeeper(
        activity, aidl, provider, trustedResult, backgroundRestricted, 42L, "detail", NOT_AVAILABLE,
    )

    /**
     * Lone exact sources come back as the same instance. The reconciled cases show the priority
     * order: activity, then AIDL, then provider, then trusted result.
     */
    @Test
    fun aggregatorTakesTheFirstExactSourceAndMarksAgreementReconciled() {
        val activity = exact(ACTIVITY, MODE_RESTRICT_BG)
        val aidl = exact(AIDL, MODE_NO_RESTRICT)
        val provider = exact(PROVIDER, MODE_NO_BG)
        val trusted = cached(MODE_MIUI_AUTO)
        // Each call below passes only one exact source, so each mode is returned untouched.
        assertSame(activity, aggregate(activity = activity))
        assertSame(aidl, aggregate(aidl = aidl))
        assertSame(provider, aggregate(provider = provider))
        assertSame(trusted, aggregate(trustedResult = trusted))
        // Statuses that are not exact take no part: wrong provenance, no observedAt, a mode contradicting the state.
        assertSame(
            provider,
            aggregate(
                activity = exact(ACTIVITY, MODE_NO_RESTRICT, observedAt = null),
                aidl = exact(AIDL, MODE_NO_RESTRICT, Provenance.NATIVE_POWERKEEPER_PROVIDER),
                trustedResult = cached(MODE_NO_RESTRICT).copy(state = State.DENIED),
                provider = provider,
            ),
        )
        // Several exact sources agreeing: the highest-priority one, marked reconciled.
        val grantedProvider = exact(PROVIDER, MODE_NO_RESTRICT)
        // All three sources report the same mode, so the highest-priority one, the activity, wins
        // and gains the reconciled code.
        val grantedActivity = exact(ACTIVITY, MODE_NO_RESTRICT)
        assertEquals(grantedActivity.copy(diagnosticCode = RECONCILED), aggregate(grantedActivity, aidl, grantedProvider))
        assertEquals(aidl.copy(diagnosticCode = RECONCILED), aggregate(aidl = aidl, provider = grantedProvider))
        assertEquals(
            grantedProvider.copy(diagnosticCode = RECONCILED),
            aggregate(provider = grantedProvider, trustedResult = cached(MODE_NO_RESTRICT)),
        )
        // No exact source at all.
        assertEquals(Status.unavailable("detail", NOT_AVAILABLE, "exact_state_unverifiable"), aggregate())
    }

    /**
     * Any two exact sources with different modes, or a non-denied source with the
     * background-restriction flag, give the conflict status. The flag alone yields an
     * authoritative DENIED status of its own.
     */
    @Test
    fun aggregatorReportsDisagreementAndLetsTheBackgroundRestrictionDeny() {
        val conflict = Status.unavailable("detail", NOT_AVAILABLE, CONFLICT)
        assertEquals(conflict, aggregate(aidl = exact(AIDL, MODE_NO_RESTRICT), provider = exact(PROVIDER, MODE_MIUI_AUTO)))
        assertEquals(conflict, aggregate(aidl = exact(AIDL, MODE_NO_BG), provider = exact(PROVIDER, MODE_RESTRICT_BG)))
        assertEquals(conflict, aggregate(provider = exact(PROVIDER, MODE_NO_BG), trustedResult = cached(MODE_NO_RESTRICT)))
        assertEquals(conflict, aggregate(activity = exact(ACTIVITY, MODE_NO_RESTRICT), backgroundRestricted = true))

        val restricted = Status(
            State.DENIED, Source.ANDROID_BACKGROUND_RESTRICTION, AVAILABLE, AUTHORITATIVE,
            Provenance.PUBLIC_ANDROID_BACKGROUND_RESTRICTION, "background_restricted", 42L,
        )
        // With no other source, the restriction status takes its observedAt, 42, from the
        // aggregate call.
        assertEquals(restricted, aggregate(backgroundRestricted = true))
        val denied = exact(PROVIDER, MODE_MIUI_AUTO)
        // The provider's mode is a denied one, agreeing with the flag, so the restriction status
        // takes precedence and is marked reconciled.
        assertEquals(restricted.copy(diagnosticCode = RECONCILED), aggregate(provider = denied, backgroundRestricted = true))
        // A false flag adds no evidence; the provider is returned as the same instance.
        assertSame(denied, aggregate(provider = denied, backgroundRestricted = false))
    }

    /**
     * The latch passes statuses through until it sees a conflict. After that, each non-reconciled
     * status becomes unavailable, keeping its mode as the detail. A reconciled status passes and
     * clears the latch.
     */
    @Test
    fun conflictLatchDowngradesLaterStatusesUntilAReconciledOne() {
        val latch = BatteryAuthoritativeConflictLatch()
        val granted = exact(AIDL, MODE_NO_RESTRICT)
        assertSame(granted, latch.apply(granted))
        val conflict = Status.unavailable("detail", NOT_AVAILABLE, CONFLICT)
        assertSame(conflict, latch.apply(conflict))
        // The granted status is downgraded: detail is its mode, availability AVAILABLE, code
        // CONFLICT.
        assertEquals(Status.unavailable(MODE_NO_RESTRICT, AVAILABLE, CONFLICT), latch.apply(granted))
        val reconciled = granted.copy(diagnosticCode = RECONCILED)
        assertSame(reconciled, latch.apply(reconciled))
        // The reconciled status cleared the latch, so the plain status passes again.
        assertSame(granted, latch.apply(granted))
    }

    /**
     * The defaults describe a denied activity result, 300,000 ms old, for the expected package,
     * with a session.
     */
    @Test
    fun trustedResultIsRestoredOnlyWhenFreshBoundAndConsistent() {
        fun restore(
            expected: String = "pkg",
            stored: String? = "pkg",
            state: String? = "denied",
            source: String? = "activityResult",
            mode: String? = MODE_MIUI_AUTO,
            session: String? = "session",
            observedAt: Long = 1_000L,
            now: Long = 301_000L,
        ) = OemBatteryModeTrustedResultValidator.INSTANCE.restore(expected, stored, state, source, mode, session, observedAt, now)

        val restored = restore()
        // A restored result is a cached trusted status carrying the stored observedAt.
        assertEquals(cached(MODE_MIUI_AUTO).copy(observedAt = 1_000L), restored)
        assertTrue(restored!!.isAuthoritativeExact())
        // The two time cases show age 300,000 ms is accepted but 300,001 is not. A clock earlier
        // than observedAt, and an observedAt of 0, are rejected too. The rest reject a package
        // mismatch, a blank package, a null or blank session, an unavailable state, and a state
        // that contradicts the mode. They also reject a source other than an activity result and
        // the camel spelling of a mode, which restore does not canonicalise.
        listOf(
            restore(now = 301_001L),
            restore(now = 999L),
            restore(observedAt = 0L, now = 1_000L),
            restore(stored = "other"),
            restore(expected = " ", stored = " "),
            restore(session = null),
            restore(session = " "),
            restore(state = "unavailable"),
            restore(state = "granted"),
            restore(source = "powerKeeperAidl"),
            restore(mode = "miuiAuto"),
        ).forEachIndexed { index, status -> assertNull("case $index", status) }
    }

    /**
     * Only exact snake_case and camelCase spellings map to the constants; upper case and null give
     * null. The raw value doubles as the assertion message.
     */
    @Test
    fun canonicaliserAcceptsSnakeAndCamelSpellingsOnly() {
        mapOf(
            "no_restrict" to MODE_NO_RESTRICT, "noRestrict" to MODE_NO_RESTRICT,
            "miui_auto" to MODE_MIUI_AUTO, "miuiAuto" to MODE_MIUI_AUTO,
            "restrict_bg" to MODE_RESTRICT_BG, "restrictBg" to MODE_RESTRICT_BG,
            "no_bg" to MODE_NO_BG, "noBg" to MODE_NO_BG,
            "NO_RESTRICT" to null, null to null,
        ).forEach { (raw, canonical) -> assertEquals(raw, canonical, PowerKeeperModeCanonicalizer.INSTANCE.canonicalize(raw)) }
    }

    /**
     * The result must name one known mode, in either or both slots. The second timestamp becomes
     * observedAt; it may equal the first but not precede it, and the first must be non-zero. A
     * blank session is rejected.
     */
    @Test
    fun activityResultNeedsExactlyOneCanonicalModeInsideTheRequest() {
        val parser = TrustedBatteryActivityResultParser.INSTANCE
        val evidence = parser.parse(MODE_NO_RESTRICT, null, 1_000L, 2_000L, "session")
        assertEquals(TrustedBatteryActivityResultEvidence(MODE_NO_RESTRICT, 2_000L, "session"), evidence)
        assertTrue(evidence!!.toStatus()!!.isAuthoritativeExact())
        // Equal timestamps are accepted.
        assertEquals(MODE_MIUI_AUTO, parser.parse(null, MODE_MIUI_AUTO, 1_000L, 1_000L, "session")?.mode)
        // The same mode in both slots is still exactly one mode.
        assertEquals(MODE_NO_BG, parser.parse(MODE_NO_BG, MODE_NO_BG, 1_000L, 2_000L, "session")?.mode)
        listOf(
            parser.parse(MODE_NO_BG, MODE_MIUI_AUTO, 1_000L, 2_000L, "session"),
            parser.parse(null, null, 1_000L, 2_000L, "session"),
            parser.parse("unknown", null, 1_000L, 2_000L, "session"),
            parser.parse(MODE_NO_BG, null, 0L, 2_000L, "session"),
            parser.parse(MODE_NO_BG, null, 2_000L, 1_999L, "session"),
            parser.parse(MODE_NO_BG, null, 1_000L, 2_000L, " "),
        ).forEachIndexed { index, parsed -> assertNull("case $index", parsed) }
    }

    /**
     * Three failures open a key while two do not, and each key counts separately. An open key
     * stays shut for 30,000 ms, then admits a single trial at a time.
     */
    @Test
    fun circuitBreakerOpensCoolsDownAndLetsOneTrialThrough() {
        var now = 0L
        val breaker = BatterySourceCircuitBreaker({ now })
        repeat(2) { breaker.recordFailure("aidl") }
        assertTrue(breaker.canRun("aidl"))
        breaker.recordFailure("aidl")
        assertFalse(breaker.canRun("aidl"))
        assertTrue(breaker.canRun("provider"))
        now = 29_999L
        assertFalse(breaker.canRun("aidl"))
        now = 30_000L
        assertTrue(breaker.canRun("aidl"))
        assertFalse(breaker.canRun("aidl")) // one trial at a time
        // Success resets the count, so two new failures leave the key closed.
        breaker.recordSuccess("aidl")
        repeat(2) { breaker.recordFailure("aidl") }
        assertTrue(breaker.canRun("aidl"))

        // A failure flagged as diagnostics-unavailable opens the key at once. Here that happens at
        // 30,000, so the trial comes at 60,000.
        breaker.recordFailure("provider", diagnosticsUnavailable = true)
        assertFalse(breaker.canRun("provider"))
        now = 60_000L
        assertTrue(breaker.canRun("provider"))
        breaker.recordFailure("provider") // the trial read failed: open for another period
        assertFalse(breaker.canRun("provider"))
    }

    /**
     * Failed reads become unavailable AIDL statuses whose detail is the reason and whose code is
     * the key joined to the reason.
     */
    @Test
    fun coordinatorTurnsEveryFailedReadIntoAnUnavailableStatusAndChargesTheBreaker() {
        // The clock is pinned at 0, so any circuit opened here never cools down during the test.
        val coordinator = BatterySourceReadCoordinator(BatterySourceCircuitBreaker({ 0L }))
        val executor = Executors.newSingleThreadExecutor()
        val granted = exact(AIDL, MODE_NO_RESTRICT)
        fun read(key: String, timeout: Long = 5_000L, cancel: () -> Unit = {}, operation: () -> Status) =
            coordinator.read(key, AIDL, executor, timeout, cancel, operation)
        fun failed(key: String, reason: String) = Status.unavailable(reason, AVAILABLE, "${key}_$reason", AIDL)
        try {
            assertSame(granted, read("ok") { granted })

            val cancelled = CountDownLatch(1)
            // A single 50 ms timeout reports timeout and calls the cancel hook. It also opens the
            // key, so the next read is refused without running the operation.
            assertEquals(failed("slow", "timeout"), read("slow", 50L, { cancelled.countDown() }) { Thread.sleep(10_000L); granted })
            assertTrue(cancelled.await(5, SECONDS))
            var ran = false
            assertEquals(failed("slow", "circuit_open"), read("slow") { ran = true; granted })
            assertFalse(ran)

            // Thrown exceptions count as ordinary failures: three of them open the key.
            repeat(3) { assertEquals(failed("boom", "execution_failed"), read("boom") { error("boom") }) }
            assertEquals(failed("boom", "circuit_open"), read("boom") { granted })

            // A security-exception status returned by the operation comes back unchanged, yet it
            // opens its key after one read.
            val securityException = Status.unavailable("security_exception", AVAILABLE, "provider_security_exception", PROVIDER)
            assertSame(securityException, read("provider") { securityException })
            assertEquals(failed("provider", "circuit_open"), read("provider") { granted })

            // With the calling thread already interrupted, the wait ends as interrupted and the
            // flag is set again for the caller.
            Thread.currentThread().interrupt()
            assertEquals(failed("wait", "interrupted"), read("wait") { Thread.sleep(10_000L); granted })
            assertTrue("interrupt flag restored", Thread.interrupted())

            // After shutdown the submission is rejected, and that single rejection opens the key.
            executor.shutdownNow()
            assertEquals(failed("late", "executor_rejected"), read("late") { granted })
            assertEquals(failed("late", "circuit_open"), read("late") { granted })
        } finally {
            executor.shutdownNow()
        }
    }

    /**
     * The runner returns the operation's value, or the fallback when the operation throws, exceeds
     * its timeout, or cannot be submitted.
     */
    @Test
    fun boundedRunnerFallsBackOnTimeoutFailureAndRejection() {
        val executor = Executors.newSingleThreadExecutor()
        val runner = BatteryBoundedOperationRunner(executor, 5_000L)
        val interrupted = CountDownLatch(1)
        try {
            assertEquals("value", runner.run("fallback") { "value" })
            assertEquals("fallback", runner.run("fallback") { error("boom") })
            // Shares the single-thread executor. On timeout, the sleeping worker must be
            // interrupted, as the latch confirms.
            val slow = BatteryBoundedOperationRunner(executor, 50L).run("fallback") {
                try {
                    Thread.sleep(10_000L)
                } catch (e: InterruptedException) {
                    interrupted.countDown()
                }
                "late"
            }
            assertEquals("fallback", slow)
            assertTrue("timed-out worker interrupted", interrupted.await(5, SECONDS))
            executor.shutdownNow()
            assertEquals("fallback", runner.run("fallback") { "value" })
        } finally {
            executor.shutdownNow()
        }
    }

    /**
     * Created with 1,000 while the clock reads 1,000, the shared budget ends at 3,500 here. At
     * 1,000 the 2,500 ms left is capped to one second; at 2,800 only 700 remain; at 3,500 nothing
     * is left, giving null.
     */
    @Test
    fun privateReadDeadlineGivesEachSourceAtMostOneSecondOfTheBudget() {
        var now = 1_000L
        val deadline = BatteryPrivateReadDeadline(1_000L) { now }
        assertEquals(1_000L, deadline.nextSourceTimeoutMillis())
        now = 2_800L
        assertEquals(700L, deadline.nextSourceTimeoutMillis())
        now = 3_500L
        assertNull(deadline.nextSourceTimeoutMillis())
    }

    /**
     * The delay is the attempt's target (250 ms, then 750 ms) minus elapsed time, floored at zero.
     * A negative elapsed value still yields 750, not 755, and a third attempt gets null.
     */
    @Test
    fun postReturnSamplingTargets250And750MillisThenStops() {
        assertEquals(250L, BatteryPostReturnRetryPolicy.nextDelayMillis(0, 0L))
        assertEquals(0L, BatteryPostReturnRetryPolicy.nextDelayMillis(0, 400L))
        assertEquals(450L, BatteryPostReturnRetryPolicy.nextDelayMillis(1, 300L))
        assertEquals(750L, BatteryPostReturnRetryPolicy.nextDelayMillis(1, -5L))
        assertNull(BatteryPostReturnRetryPolicy.nextDelayMillis(2, 0L))
    }

    /**
     * Samples are status payloads, and the same latch is consulted and updated by every select
     * call.
     */
    @Test
    fun finalSampleIsTheLastConclusiveOneUnlessSourcesDisagree() {
        val latch = BatteryAuthoritativeConflictLatch()
        fun select(vararg samples: Map<String, Any?>) = BatteryPostReturnRetryPolicy.selectFinalSample(samples.toList(), latch)
        fun sample(status: Status) = status.toPayload(mapOf("model" to "m"))
        val deniedAidl = sample(exact(AIDL, MODE_MIUI_AUTO))
        val grantedAidl = sample(exact(AIDL, MODE_NO_RESTRICT))
        val deniedProvider = sample(exact(PROVIDER, MODE_MIUI_AUTO))
        val none = sample(Status.unavailable("null", AVAILABLE, "aidl_unknown_mode", AIDL))
        // Probes the latch with a plain granted status; a non-reconciled probe leaves the latch as
        // it is.
        val latched = { latch.apply(exact(AIDL, MODE_NO_RESTRICT)).diagnosticCode == CONFLICT }

        // One source changing its mode is no conflict, and a later inconclusive sample does not win.
        assertSame(grantedAidl, select(deniedAidl, grantedAidl, none))
        // When no sample is conclusive, the last one is returned.
        assertSame(none, select(sample(Status.unavailable("x", AVAILABLE, "x")), none))
        assertFalse(latched())

        // Two sources disagreeing give a conflict built on the later sample; agreeing samples after it do not undo it.
        val postReturnConflict = sample(
            Status(State.UNAVAILABLE, Source.UNAVAILABLE, AVAILABLE, UNVERIFIED, Provenance.NONE, "conflicting_post_return_samples", null, CONFLICT),
        )
        // AIDL and the provider disagree, so the result is a fresh unverified conflict status with
        // no observedAt, and the latch is set.
        assertEquals(postReturnConflict, select(grantedAidl, deniedProvider, grantedAidl))
        assertTrue(latched())

        // A reconciled sample clears an earlier conflict, and later samples must agree with it.
        val reconciled = sample(exact(AIDL, MODE_NO_RESTRICT).copy(diagnosticCode = RECONCILED))
        val readerConflict = sample(Status.unavailable("detail", AVAILABLE, CONFLICT))
        // A reconciled sample after a reader conflict wins and clears the latch.
        assertSame(reconciled, select(readerConflict, reconciled))
        assertFalse(latched())
        // The provider's denied sample disagrees with the reconciled one, so the result is a
        // conflict again.
        assertEquals(postReturnConflict, select(reconciled, deniedProvider))
        // A reader conflict later than a conclusive sample wins and sets the latch.
        assertSame(readerConflict, select(grantedAidl, readerConflict))
        assertTrue(latched())
    }
}
