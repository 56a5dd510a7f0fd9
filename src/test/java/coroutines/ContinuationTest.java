/*
 * Tests two continuation wrappers, RestrictedContinuation and ContextContinuation. Both pass a
 * value given to resumeWith on to the wrapped completion, and both make invokeSuspend rethrow the
 * exception held in a failed Kotlin Result. The Completion stub records whatever it is resumed
 * with, so each test reads the forwarded value back from it.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineName;

import org.junit.Test;

public class ContinuationTest {

    /** The completion: keeps what it is resumed with. */
    private static final class Completion implements Continuation<Object> {
        /**
         * Returned by getContext; the second test passes a CoroutineName so the wrapper's context
         * can be compared by identity.
         */
        private final CoroutineContext context;
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            // Overwritten on each resume, so the tests see only the latest value.
            this.result = result;
        }
    }

    @Test
    public void restrictedContinuationPassesAValueAndRethrowsAFailure() {
        Completion completion = new Completion(EmptyCoroutineContext.INSTANCE);
        new RestrictedContinuation(completion).resumeWith("value");
        assertEquals("value", completion.result);

        IllegalStateException failure = new IllegalStateException("boom");
        // createFailure wraps the exception in Kotlin's Result failure form; assertSame checks
        // that the very same exception object comes out of invokeSuspend, not a wrapper around it.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> new RestrictedContinuation(completion).invokeSuspend(ResultKt.createFailure(failure))));
    }

    @Test
    public void contextContinuationRunsInTheCallersContext() {
        CoroutineName context = new CoroutineName("caller");
        Completion completion = new Completion(context);
        // The context is given to the wrapper separately from the completion, even though here
        // both hold the same one.
        ContextContinuation continuation = new ContextContinuation(completion, context);
        continuation.resumeWith("value");
        assertEquals("value", completion.result);
        // getContext returns the context passed to the constructor, the caller's one, as the test
        // name says.
        assertSame(context, continuation.getContext());

        IllegalStateException failure = new IllegalStateException("boom");
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> new ContextContinuation(completion, context).invokeSuspend(ResultKt.createFailure(failure))));
    }
}
