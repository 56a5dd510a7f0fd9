/*
 * A continuation bound to the given completion and coroutine context; its suspend body rethrows a
 * failed result and otherwise returns the result unchanged.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.ResultKt;

public final class ContextContinuation extends ContinuationImpl {

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }

   public ContextContinuation(Continuation completion, CoroutineContext context) {
      super(completion, context);
   }
}
