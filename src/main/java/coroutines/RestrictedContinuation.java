/*
 * A continuation that reports no context of its own while keeping the given completion. Its
 * suspend body rethrows a failed result and otherwise returns it unchanged, so a successful value
 * passes straight through to the caller.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RestrictedContinuation extends RestrictedContinuationImpl {

   @Override
   public final CoroutineContext getContext() {
      // Always returns EmptyCoroutineContext.INSTANCE, whatever context the completion carries.
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }

   public RestrictedContinuation(Continuation completion) {
      super(completion);
   }
}
