/*
 * Tests the parts of the unused-app-restrictions read path one at a time: the future reader with
 * its 5000 ms timeout, the retrier that re-reads after errors, the completion gate for the
 * settings round trip, and the manager's companion rules. Every result lands in delivered through
 * onResult. Each read the retrier starts is captured in reads, and the test answers it by index
 * while it steps the main looper through time.
 */
package xyz.velvira.galaxy.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.velvira.galaxy.AppHarness;
import xyz.velvira.galaxy.device.UnusedAppRestrictionsManager.DiagnosticCode;
import xyz.velvira.galaxy.device.UnusedAppRestrictionsManager.Status;

/** The status future's timeout and errors, the re-read retries, the completion gate and the settings rules. */
@RunWith(RobolectricTestRunner.class)
public class UnusedAppRestrictionsReadRulesTest {

    private final List<Status> delivered = new ArrayList<>();

    private final Function1<Status, Unit> onResult = status -> {
        delivered.add(status);
        return Unit.INSTANCE;
    };

    /** The callbacks of the reads the retrier started, answered by the test. */
    private final List<Function1<? super Status, Unit>> reads = new ArrayList<>();

    private int cancelledReads;

    /**
     * Fake single read: it records the callback for the test to answer and returns a handle whose
     * cancel only counts.
     */
    private final Function1<Function1<? super Status, Unit>, UnusedAppRestrictionsReadHandle> readOnce = callback -> {
        reads.add(callback);
        return () -> cancelledReads++;
    };

    @Test
    public void aSilentStatusFutureTimesOutAfter5sUnlessItsReadIsCancelled() {
        // Neither future ever completes. Cancelling the second one's handle cancels its future, so
        // only one timeout error is delivered.
        SettableFuture<Integer> silent = SettableFuture.create();
        SettableFuture<Integer> cancelled = SettableFuture.create();
        readFuture(silent);
        readFuture(cancelled).cancel();
        assertTrue(cancelled.isCancelled());

        // After 4999 ms nothing is delivered, and the last 1 ms reaches the 5000 ms limit. The
        // timed-out future is then cancelled, and its error carries no raw status.
        AppHarness.runLooper(4999);
        assertTrue(delivered.isEmpty());
        AppHarness.runLooper(1);
        assertEquals(List.of(Status.Companion.error(null, DiagnosticCode.STATUS_QUERY_TIMEOUT)), delivered);
        assertTrue(silent.isCancelled());
    }

    @Test
    public void aFailedOrUnknownStatusMapsToItsCodeOnceAndCancelsTheTimeout() {
        SettableFuture<Integer> failing = SettableFuture.create();
        SettableFuture<Integer> androidxError = SettableFuture.create();
        SettableFuture<Integer> unknown = SettableFuture.create();
        readFuture(failing);
        readFuture(androidxError);
        readFuture(unknown);
        failing.setException(new IllegalStateException("query failed"));
        // Each outcome maps to its own code. An exception gives STATUS_RESULT_FAILED with no raw
        // status, while 0 gives ANDROIDX_STATUS_ERROR and 9 gives UNKNOWN_STATUS, both keeping the
        // raw value.
        androidxError.set(0);
        unknown.set(9);
        // Running 10 s, well past the 5000 ms limit, adds no timeout error after the three
        // statuses, so settling a future cancels its timer.
        AppHarness.runLooper(10_000);

        assertEquals(List.of(
                Status.Companion.error(null, DiagnosticCode.STATUS_RESULT_FAILED),
                Status.Companion.error(0, DiagnosticCode.ANDROIDX_STATUS_ERROR),
                Status.Companion.error(9, DiagnosticCode.UNKNOWN_STATUS)), delivered);
    }

    @Test
    public void errorReadsAreRetriedEvery250msUpToThreeReadsAndTheLastIsDeliveredOnce() {
        // The first read answers an error, and the retry starts 250 ms later: not at 249 ms, but
        // at 250 ms.
        new UnusedAppRestrictionsReadRetrier().read(readOnce, onResult);
        answer(0, Status.Companion.error(1, null));
        AppHarness.runLooper(249);
        assertEquals(1, reads.size());
        AppHarness.runLooper(1);
        answer(1, Status.Companion.error(2, null));
        AppHarness.runLooper(250);
        // The third read is the last one, so its error is delivered. A later success on the same
        // callback is ignored, and a further second starts no fourth read.
        answer(2, Status.Companion.error(3, null));
        answer(2, Status.Companion.fromRawStatus(5));
        AppHarness.runLooper(1000);

        assertEquals(3, reads.size());
        assertEquals(List.of(Status.Companion.error(3, null)), delivered);
    }

    @Test
    public void aNonErrorReadIsDeliveredAtOnce() {
        new UnusedAppRestrictionsReadRetrier().read(callback -> {
            reads.add(callback);
            // The read answers synchronously inside read itself, and a non-error status is
            // delivered with no retry and no cancel of that read.
            callback.invoke(Status.Companion.fromRawStatus(5));
            return () -> cancelledReads++;
        }, onResult);

        assertEquals(List.of(Status.Companion.fromRawStatus(5)), delivered);
        AppHarness.runLooper(1000);
        assertEquals(1, reads.size());
        assertEquals(0, cancelledReads);
    }

    @Test
    public void cancelStopsAPendingRetryAndTheReadInFlight() {
        UnusedAppRestrictionsReadRetrier retrier = new UnusedAppRestrictionsReadRetrier();
        UnusedAppRestrictionsReadHandle waitingForRetry = retrier.read(readOnce, onResult);
        // After an error the retrier waits 250 ms for its retry. Cancelling in that wait stops the
        // retry, so only one read ever started.
        answer(0, Status.Companion.error(null, null));
        waitingForRetry.cancel();
        AppHarness.runLooper(1000);
        assertEquals(1, reads.size());

        // Cancelling while a read is in flight cancels that read's handle, and its late answer is
        // dropped.
        retrier.read(readOnce, onResult).cancel();
        assertEquals(1, cancelledReads);
        answer(1, Status.Companion.fromRawStatus(5));
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void theGateCompletesOnceAndOnAResumeOnlyAfterAPause() {
        // A resume before any pause does not complete the gate. Once the activity result with the
        // same value completes it, a later pause and resume no longer can.
        UnusedAppRestrictionsCompletionGate byResult = new UnusedAppRestrictionsCompletionGate(25_000);
        assertFalse(byResult.tryCompleteOnResume());
        assertTrue(byResult.tryCompleteOnActivityResult(25_000));
        byResult.onPause();
        assertFalse(byResult.tryCompleteOnResume());

        // A pause then a resume completes this gate, after which the matching activity result is
        // refused.
        UnusedAppRestrictionsCompletionGate byResume = new UnusedAppRestrictionsCompletionGate(25_000);
        byResume.onPause();
        assertTrue(byResume.tryCompleteOnResume());
        assertFalse(byResume.tryCompleteOnActivityResult(25_000));
    }

    /** SDK 35 always opens the app details; an error state still offers settings, and the fallback needs API 31. */
    @Test
    public void settingsOpenForAnUnresolvedStatusAndTheAppDetailsFallbackNeedsApi31() {
        UnusedAppRestrictionsManager.Companion rules = UnusedAppRestrictionsManager.Companion;
        // An error status, here a timeout, still opens settings, while raw status 1 does not. The
        // app details fallback is allowed from API 31 and not at 30.
        assertTrue(rules.shouldOpenSettings(Status.Companion.error(null, DiagnosticCode.STATUS_QUERY_TIMEOUT)));
        assertFalse(rules.shouldOpenSettings(Status.Companion.fromRawStatus(1)));
        assertFalse(rules.supportsApplicationDetailsFallback(30));
        assertTrue(rules.supportsApplicationDetailsFallback(31));
    }

    /**
     * Each call builds a new reader on the real timeout scheduler with a 5000 ms limit. The direct
     * executor runs the future's listener on the thread that completes it.
     */
    private UnusedAppRestrictionsReadHandle readFuture(SettableFuture<Integer> future) {
        return new UnusedAppRestrictionsFutureReader(new AndroidUnusedAppRestrictionsTimeoutScheduler(), 5_000)
                .read(future, MoreExecutors.directExecutor(), onResult);
    }

    /**
     * Answers the read at this index, counted in the order the reads started.
     */
    private void answer(int read, Status status) {
        reads.get(read).invoke(status);
    }
}
