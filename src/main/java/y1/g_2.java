package y1;

import androidx.work.CoroutineWorker;

import kotlin.jvm.functions.Function2;

import app.codec.R5_2;

public final class g_2 extends Z6.g_2 implements Function2 {
    public int b;
    // Selects which of the two lambda bodies this instance runs.
    public final int a;
    public final CoroutineWorker c;

    /**
     * Both variants share the same worker. The variant picks the body in invokeSuspend.
     */
    public g_2(CoroutineWorker worker, X6.d_2 completion, int variant) {
        super(2, completion);
        a = variant;
        c = worker;
    }

    @Override
    public final X6.d_2 create(Object value, X6.d_2 completion) {
        // Returns a fresh instance with label 0, holding the same worker and variant. The value is
        // not stored.
        switch (a) {
            case 0:
                return new g_2(c, completion, 0);
            default:
                return new g_2(c, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = a;
        // The scope is only cast here. create ignores it, so no body reads it.
        t7.v_2 coroutineScope = (t7.v_2) scope;
        X6.d_2 completion = (X6.d_2) continuation;
        switch (variant) {
            case 0:
                {
                    g_2 lambda = (g_2) create(coroutineScope, completion);
                    T6.n_2 unit = T6.n_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((g_2) create(coroutineScope, completion)).invokeSuspend(T6.n_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (a) {
            case 0:
                {
                    Y6.a_2 suspended = Y6.a_2.COROUTINE_SUSPENDED;
                    int label = this.b;
                    if (label == 0) {
                        R5_2.b(result);
                        this.b = 1;
                        throw new IllegalStateException("Not implemented");
                    }
                    if (label != 1) {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    R5_2.b(result);
                    return result;
                }
            default:
                {
                    Y6.a_2 suspended = Y6.a_2.COROUTINE_SUSPENDED;
                    // Label 0 is the first entry and 1 is the resume after suspension. Any other
                    // value throws.
                    int label = this.b;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        R5_2.b(result);
                    } else {
                        R5_2.b(result);
                        // The label is set before the call, so a resume returns the delivered
                        // result unchanged.
                        this.b = 1;
                        // This instance is passed as the continuation. The call's result, which
                        // can be the suspension marker, is returned as is.
                        result = c.a(this);
                        if (result == suspended) {
                            result = suspended;
                        }
                    }
                    return result;
                }
        }
    }
}
