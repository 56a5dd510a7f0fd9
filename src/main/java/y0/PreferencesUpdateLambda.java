/*
 * Implements a two-parameter suspend lambda over DataStore MutablePreferences whose body is chosen
 * by variant. invoke builds a fresh instance through create, which stores the preferences
 * argument, then runs invokeSuspend, where label tracks whether the wrapped transform has been
 * started. Variant 0 awaits the transform's returned preferences and freezes them. Variant 1
 * copies the current preferences into a new mutable instance, passes the copy to the transform and
 * returns that copy, ignoring the transform's own result. Both bodies throw if resumed with a
 * label other than 0 or 1.
 */
package y0;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the argument given to create; variant 1 replaces it with its working copy before
     * calling the transform.
     */
    public Object preferences;
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    /**
     * The wrapped suspend function, invoked with the preferences and this instance as its
     * continuation.
     */
    public final SuspendLambda transform;

    /**
     * The function must also be a SuspendLambda, or the cast throws ClassCastException.
     */
    public PreferencesUpdateLambda(Function2 function, Continuation completion, int variant) {
        // Arity 2 matches Function2; completion is resumed with the final result if the body
        // finishes after a suspension.
        super(2, completion);
        this.variant = variant;
        transform = (SuspendLambda) function;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each new instance keeps the variant and transform, and stores value in preferences for
        // invokeSuspend to read.
        switch (variant) {
            case 0:
                {
                    PreferencesUpdateLambda lambda = new PreferencesUpdateLambda((Function2) transform, completion, 0);
                    lambda.preferences = value;
                    return lambda;
                }
            default:
                {
                    PreferencesUpdateLambda lambda = new PreferencesUpdateLambda((Function2) transform, completion, 1);
                    lambda.preferences = value;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int variant = this.variant;
        MutablePreferences preferences = (MutablePreferences) value;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                return ((PreferencesUpdateLambda) create(preferences, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PreferencesUpdateLambda) create(preferences, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                {
                    Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    // A nonzero label means this is a resume after the transform suspended, so
                    // result holds the transform's value rather than Unit.
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        MutablePreferences preferences = (MutablePreferences) this.preferences;
                        // Set before the call so that a resume after suspension takes the label 1
                        // branch instead of calling the transform again.
                        this.label = 1;
                        result = ((Function2) transform).invoke(preferences, this);
                        // If the transform suspended, the marker is returned now and its value
                        // arrives later through result on resume.
                        if (result == outcome) {
                            return outcome;
                        }
                    }
                    MutablePreferences transformed = (MutablePreferences) result;
                    outcome = transformed;
                    Intrinsics.checkNotNull(outcome,
                            "null cannot be cast to non-null type androidx.datastore.preferences.core.MutablePreferences");
                    // Sets the frozen flag on the transform's result before handing it back, which
                    // MutablePreferences checks before allowing further changes.
                    transformed.frozen.delegate.set(true);
                    return outcome;
                }
            default:
                {
                    Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // On resume the copy stored earlier is the answer; the transform's resumed
                        // value is only checked for failure.
                        outcome = (MutablePreferences) this.preferences;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        MutablePreferences current = (MutablePreferences) this.preferences;
                        // Works on a mutable copy of the current preferences.
                        MutablePreferences copy = new MutablePreferences(MapsKt.toMutableMap(current.asMap()), false);
                        // Kept in preferences so the resumed path returns this same copy.
                        this.preferences = copy;
                        this.label = 1;
                        // Returns the suspension marker unchanged when the transform suspends;
                        // otherwise the copy, whatever the transform returned.
                        if (((Function2) transform).invoke(copy, this) != outcome) {
                            outcome = copy;
                        }
                    }
                    return outcome;
                }
        }
    }
}
