/*
 * Implements a suspend lambda over a CoroutineScope that runs a CoroutineWorker, with the body
 * chosen by variant. invoke creates a fresh instance through create, which ignores the scope and
 * keeps only the worker, then runs invokeSuspend, where label records whether the body started.
 * Variant 1 calls the worker's doWork with this instance as continuation and returns its result or
 * the suspension marker. Variant 0 throws IllegalStateException on its first run, so invoking it
 * on a fresh instance always throws.
 */
package y1;

import androidx.work.CoroutineWorker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class CoroutineWorkerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    /**
     * Worker passed unchanged to every instance that create builds.
     */
    public final CoroutineWorker worker;

    public CoroutineWorkerLambda(CoroutineWorker worker, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.worker = worker;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0:
                return new CoroutineWorkerLambda(worker, completion, 0);
            default:
                return new CoroutineWorkerLambda(worker, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                {
                    // The value from invokeSuspend is discarded and Unit returned instead, though
                    // a fresh instance starts at label 0, where this body throws.
                    CoroutineWorkerLambda lambda = (CoroutineWorkerLambda) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((CoroutineWorkerLambda) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                {
                    int label = this.label;
                    if (label == 0) {
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        throw new IllegalStateException("Not implemented");
                    }
                    if (label != 1) {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    // Reached only if this instance is resumed after its first run; the resumed
                    // value is passed through.
                    ResultKt.throwOnFailure(result);
                    return result;
                }
            default:
                {
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Set before calling doWork so a resume after suspension lands in the
                        // label 1 branch and returns doWork's value.
                        this.label = 1;
                        result = worker.doWork(this);
                    }
                    // Either doWork's immediate result, the suspension marker, or the value
                    // delivered on resume.
                    return result;
                }
        }
    }
}
