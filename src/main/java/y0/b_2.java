package y0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public int b;
    public Object c;
    // Selects which of the two lambda bodies this instance runs.
    public final int a;
    public final SuspendLambda d;

    /**
     * The function must also be a SuspendLambda, or the cast throws ClassCastException.
     */
    public b_2(Function2 function, Continuation completion, int variant) {
        super(2, completion);
        a = variant;
        d = (SuspendLambda) function;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each new instance keeps the variant and d, and stores value in c for invokeSuspend to
        // read.
        switch (a) {
            case 0:
                {
                    b_2 lambda = new b_2((Function2) d, completion, 0);
                    lambda.c = value;
                    return lambda;
                }
            default:
                {
                    b_2 lambda = new b_2((Function2) d, completion, 1);
                    lambda.c = value;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call goes through create, so every run starts a fresh instance with label 0.
        int variant = a;
        a_2 preferences = (a_2) value;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                return ((b_2) create(preferences, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((b_2) create(preferences, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (a) {
            case 0:
                {
                    Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Label 0 is the first entry and 1 is the resume after a suspension. Any other
                    // value throws.
                    int label = b;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        a_2 preferences = (a_2) this.c;
                        // The label is set before the call, so a resume skips straight to the cast
                        // below.
                        b = 1;
                        result = ((Function2) d).invoke(preferences, this);
                        // If the block suspended, the marker is passed up and the result arrives
                        // on resume.
                        if (result == outcome) {
                            return outcome;
                        }
                    }
                    a_2 transformed = (a_2) result;
                    outcome = transformed;
                    Intrinsics.checkNotNull(outcome,
                            "null cannot be cast to non-null type androidx.datastore.preferences.core.MutablePreferences");
                    ((AtomicBoolean) transformed.b.b).set(true);
                    return outcome;
                }
            default:
                {
                    Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = b;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        outcome = (a_2) this.c;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        a_2 current = (a_2) this.c;
                        // Works on a mutable copy of the current preferences.
                        a_2 copy = new a_2(MapsKt.toMutableMap(current.a()), false);
                        // Kept in c so the resumed path returns this same copy.
                        this.c = copy;
                        b = 1;
                        // The block's own return value is dropped. Only the suspension marker
                        // passes through; otherwise the copy is the result.
                        if (((Function2) d).invoke(copy, this) != outcome) {
                            outcome = copy;
                        }
                    }
                    return outcome;
                }
        }
    }
}
