package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import X6.j_2;

import app.codec.ErrorResultFactory;

public final class RestrictedContinuation extends RestrictedContinuationImpl {

   @Override
   public final CoroutineContext getContext() {
      // Always returns j_2.a, whatever context the completion carries.
      return j_2.a;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result passes through throwOnFailure before it is returned unchanged.
      ErrorResultFactory.throwOnFailure(result);
      return result;
   }

   public RestrictedContinuation(Continuation completion) {
      super(completion);
   }
}
