/*
 * Runs the future, task and listener kinds of TaskRunnable, plus the worker loop of the limited
 * dispatcher. Each test completes a future or Task first, or makes it fail or cancels it, then
 * runs the kind once. It then checks what reached the listener, continuation or output. Zoom tests
 * share a single ZoomState and callback, so requestInFlight is set again before each run. The
 * worker test swaps in a thread uncaught-exception handler and restores it in finally.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.ContinueWithCompletionListener;
import com.google.android.gms.tasks.GuardedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Kinds 0-4, 8, 10, 11, 16 and the default worker loop: futures, tasks and their listeners. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTasksTest {

    /**
     * This state is shared by every zoom run in a test, and runZoom raises requestInFlight again
     * before each run.
     */
    private final ZoomState zoom = new ZoomState();
    private final ZoomRequestCallback callback = new ZoomRequestCallback(zoom, "request", "source", "detail");

    private void runZoom(SettableFuture<Float> future) {
        // The flag is set true first so the assertions can show that every outcome clears it.
        zoom.requestInFlight.set(true);
        new TaskRunnable(0, future, callback).run();
    }

    @Test
    public void zoomFailuresReachTheListenerAndFreeTheState() {
        SettableFuture<Float> stored = SettableFuture.create();
        stored.setException(new IOException("camera closed"));
        runZoom(stored);
        assertFalse(zoom.requestInFlight.get());

        // Not done: reading it fails, and that failure goes to the listener too.
        runZoom(SettableFuture.create());
        assertFalse(zoom.requestInFlight.get());
        // A failed request reports nothing and leaves the ratio at its initial 1.0.
        assertNull(zoom.reportedRatio);
        assertEquals(1.0F, zoom.zoomRatio, 0F);
    }

    @Test
    public void aZoomOfAtLeastOneIsStoredAndReported() {
        SettableFuture<Float> small = SettableFuture.create();
        small.set(0.5F);
        // A ratio of 0.5 is below one, so nothing is reported. The in-flight flag is still
        // cleared.
        runZoom(small);
        assertNull(zoom.reportedRatio);
        assertFalse(zoom.requestInFlight.get());

        SettableFuture<Float> done = SettableFuture.create();
        done.set(1.5F);
        runZoom(done);
        assertEquals(1.5F, zoom.zoomRatio, 0F);
        assertEquals(Float.valueOf(1.5F), zoom.reportedRatio);
        assertFalse(zoom.requestInFlight.get());
        // toString wraps the callback's own toString in TaskRunnable{...}.
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, done, callback).toString());
    }

    /**
     * Returns the result, or the cause when getResult throws RuntimeExecutionException. That lets
     * the tests compare failures with assertSame.
     */
    private static Object resultOf(Task task) {
        try {
            return task.getResult();
        } catch (RuntimeExecutionException failure) {
            return failure.getCause();
        }
    }

    @Test
    public void continueWithPassesCancelResultAndException() {
        List<Task> seen = new ArrayList<>();
        // The continuation records the task it sees and appends "!" to the result.
        com.google.android.gms.tasks.Continuation then = task -> {
            seen.add(task);
            return task.getResult() + "!";
        };

        Task cancelled = new Task();
        cancelled.setCanceled();
        Task out = new Task();
        // A cancelled input cancels the output, and the continuation is never called.
        new TaskRunnable(1, cancelled, new ContinueWithCompletionListener(then, out)).run();
        assertTrue(out.isCanceled());
        assertTrue(seen.isEmpty());

        Task ok = new Task();
        ok.setResult("done");
        out = new Task();
        new TaskRunnable(1, ok, new ContinueWithCompletionListener(then, out)).run();
        assertEquals("done!", out.getResult());

        // The failed task's getResult throws it wrapped; the continuation's result gets it unwrapped.
        IOException failure = new IOException("io");
        Task failed = new Task();
        failed.setException(failure);
        out = new Task();
        new TaskRunnable(1, failed, new ContinueWithCompletionListener(then, out)).run();
        assertSame(failure, resultOf(out));
    }

    @Test
    public void completionSuccessAndFailureListenersHearTheTask() {
        Task task = new Task();
        task.setResult(7);
        List<Object> heard = new ArrayList<>();
        // The complete listener hears the task itself, and the success listener hears its result,
        // 7.
        new TaskRunnable(2, task, new GuardedListener((OnCompleteListener) heard::add)).run();
        new TaskRunnable(3, task, new GuardedListener((OnSuccessListener) heard::add)).run();
        assertEquals(List.of(task, 7), heard);

        B5.j_2 failed = new B5.j_2();
        failed.e = new IllegalStateException("lost");
        // Kind 11 passes the failed object's field e to the failure listener.
        new TaskRunnable(11, failed, new taskfailure.GuardedFailureListener(heard::add)).run();
        assertSame(failed.e, heard.get(2));
    }

    @Test
    public void tasksCallSetsTheValueOrTheFailure() {
        Task value = new Task();
        // Kind 4 calls the Callable and sets its value as the task result.
        new TaskRunnable(4, value, (Callable<String>) () -> "v").run();
        assertEquals("v", value.getResult());

        Task thrown = new Task();
        IOException failure = new IOException("no");
        new TaskRunnable(4, thrown, (Callable<String>) () -> {
            throw failure;
        }).run();
        assertSame(failure, resultOf(thrown));

        Task error = new Task();
        AssertionError fatal = new AssertionError("bad");
        new TaskRunnable(4, error, (Callable<String>) () -> {
            throw fatal;
        }).run();
        // An Error is not stored as-is. It becomes the cause of another Throwable, whereas the
        // IOException above was stored unwrapped.
        assertSame(fatal, ((Throwable) resultOf(error)).getCause());
    }

    @Test
    public void aMappedValueIsPostedOnlyWhenItChanges() {
        List<Object> posted = new ArrayList<>();
        MutableLiveData<Object> output = new MutableLiveData<>() {
            @Override
            public void postValue(Object value) {
                posted.add(value);
            }
        };
        // The mapping is string length, and a value is posted only when it changes. "ab" gives 2
        // and is posted, "cd" gives 2 and is skipped, "abc" gives 3 and is posted, the first null
        // is posted, and the second null is skipped.
        livedata.DedupedMappedObserver observer = new livedata.DedupedMappedObserver(input -> input == null ? null : input.toString().length(), output);
        new TaskRunnable(8, "ab", observer).run();
        new TaskRunnable(8, "cd", observer).run();
        new TaskRunnable(8, "abc", observer).run();
        new TaskRunnable(8, null, observer).run();
        new TaskRunnable(8, null, observer).run();
        assertEquals(Arrays.asList(2, 3, null), posted);
    }

    @Test
    public void aFutureReachesTheCompleterAsValueCancelOrFailure() throws Exception {
        SettableFuture<String> input = SettableFuture.create();
        input.set("v");
        ChainingListenableFuture chain = new ChainingListenableFuture(input);
        // Kind 10 copies the value into mDelegate and afterwards leaves mOutputFuture null.
        new TaskRunnable(10, input, chain).run();
        assertEquals("v", chain.mDelegate.get());
        assertNull(chain.mOutputFuture);

        SettableFuture<String> cancelled = SettableFuture.create();
        cancelled.cancel(false);
        chain = new ChainingListenableFuture(cancelled);
        new TaskRunnable(10, cancelled, chain).run();
        assertTrue(chain.mDelegate.isCancelled());

        SettableFuture<String> failed = SettableFuture.create();
        IOException failure = new IOException("io");
        failed.setException(failure);
        chain = new ChainingListenableFuture(failed);
        new TaskRunnable(10, failed, chain).run();
        try {
            chain.mDelegate.get();
            fail();
        } catch (ExecutionException exception) {
            assertSame(failure, exception.getCause());
        }
    }

    /** A suspended continuation, as suspendCancellableCoroutine hands it out. */
    private static CancellableContinuationImpl<Object> continuation(List<Object> resumed) {
        // Resume mode 1 is passed to the continuation, and results land in the resumed list
        // through resumeWith.
        CancellableContinuationImpl<Object> continuation = new CancellableContinuationImpl<>(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        }, 1);
        // Calling getResult after initCancellability leaves the continuation suspended, so a later
        // resume reaches the delegate.
        continuation.initCancellability();
        continuation.getResult();
        return continuation;
    }

    @Test
    public void aFutureResumesTheCoroutine() {
        List<Object> resumed = new ArrayList<>();
        SettableFuture<String> value = SettableFuture.create();
        value.set("v");
        new TaskRunnable(16, value, continuation(resumed)).run();

        SettableFuture<String> failed = SettableFuture.create();
        IOException failure = new IOException("io");
        failed.setException(failure);
        new TaskRunnable(16, failed, continuation(resumed)).run();

        SettableFuture<String> cancelled = SettableFuture.create();
        cancelled.cancel(false);
        CancellableContinuationImpl<Object> onCancel = continuation(resumed);
        new TaskRunnable(16, cancelled, onCancel).run();

        assertEquals("v", resumed.get(0));
        // A failed future resumes with a kotlin Result.Failure that holds the original exception.
        assertSame(failure, ((Result.Failure) resumed.get(1)).exception);
        // A cancelled future cancels the continuation.
        assertTrue(onCancel.isCancelled());
    }

    /** Records what the limited dispatcher hands to it. */
    private static final class Recording extends CoroutineDispatcher {
        final List<Runnable> dispatched = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            dispatched.add(block);
        }
    }

    @Test
    public void theWorkerYieldsAfterSixteenTasksAndRoutesFailures() {
        Recording base = new Recording();
        // A parallelism of 1 means the twenty dispatches share a single worker.
        dispatchers.LimitedDispatcher limited = new dispatchers.LimitedDispatcher(base, 1);
        List<Integer> ran = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException("task 3");
        for (int i = 0; i < 20; i++) {
            int n = i;
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                ran.add(n);
                if (n == 3) {
                    throw failure;
                }
            });
        }
        // Twenty dispatches hand only one worker to the base dispatcher.
        assertEquals(1, base.dispatched.size());

        List<Throwable> handled = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // The failure from task 3 must reach this handler and must not stop the loop.
        thread.setUncaughtExceptionHandler((t, e) -> handled.add(e));
        try {
            // The worker runs sixteen tasks, then dispatches the same runnable again to yield.
            base.dispatched.get(0).run();
            assertEquals(16, ran.size());
            assertEquals(2, base.dispatched.size());
            assertSame(base.dispatched.get(0), base.dispatched.get(1));
            // The second run drains the remaining four tasks. The total reaches 20, and the
            // failure is handled exactly once.
            base.dispatched.get(1).run();
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        assertEquals(20, ran.size());
        assertEquals(List.of(failure), handled);
    }
}
