package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.codec.R5_2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineName;

import org.junit.Test;

public class ContinuationTest {

    /** The completion: keeps what it is resumed with. */
    private static final class Completion implements Continuation<Object> {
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
            this.result = result;
        }
    }

    @Test
    public void restrictedContinuationPassesAValueAndRethrowsAFailure() {
        Completion completion = new Completion(EmptyCoroutineContext.INSTANCE);
        new RestrictedContinuation(completion).resumeWith("value");
        assertEquals("value", completion.result);

        IllegalStateException failure = new IllegalStateException("boom");
        new RestrictedContinuation(completion).resumeWith(R5_2.a(failure));
        assertSame(failure, ((Result.Failure) completion.result).exception);
    }

    @Test
    public void contextContinuationRunsInTheCallersContext() {
        CoroutineName context = new CoroutineName("caller");
        Completion completion = new Completion(context);
        ContextContinuation continuation = new ContextContinuation(completion, context);
        continuation.resumeWith("value");
        assertEquals("value", completion.result);
        assertSame(context, continuation.getContext());

        IllegalStateException failure = new IllegalStateException("boom");
        new ContextContinuation(completion, context).resumeWith(R5_2.a(failure));
        assertSame(failure, ((Result.Failure) completion.result).exception);
    }
}
