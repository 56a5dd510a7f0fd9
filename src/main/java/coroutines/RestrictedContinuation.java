package coroutines;

import X6.d_2;
import X6.i_2;
import X6.j_2;

import app.codec.ErrorResultFactory;

public final class RestrictedContinuation extends Z6.a_2 {

   @Override
   public final i_2 getContext() {
      // Always returns j_2.a, whatever context the completion carries.
      return j_2.a;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result passes through throwOnFailure before it is returned unchanged.
      ErrorResultFactory.throwOnFailure(result);
      return result;
   }

   public RestrictedContinuation(d_2 completion) {
      super(completion);
   }
}
