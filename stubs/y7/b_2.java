// kotlinx.coroutines' internal DispatchedContinuationKt under the renamed name the decompiled code calls; hands on to it.
package y7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class b_2 {

    private b_2() {
    }

    /** safeIsDispatchNeeded */
    public static boolean j(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return DispatchedContinuationKt.safeIsDispatchNeeded(dispatcher, context);
    }

    /** safeDispatch */
    public static void i(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        DispatchedContinuationKt.safeDispatch(dispatcher, context, block);
    }
}
