package coroutines;

import X6.d_2;
import X6.i_2;

import app.codec.ErrorResultFactory;

public final class ContextContinuation extends Z6.c_2 {

   @Override
   public final Object invokeSuspend(Object result) {
      ErrorResultFactory.throwOnFailure(result);
      return result;
   }

   /**
    * Unlike RestrictedContinuation, the context comes from the caller and is handed to the
    * superclass.
    */
   public ContextContinuation(d_2 completion, i_2 context) {
      super(completion, context);
   }
}
