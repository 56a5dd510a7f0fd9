// kotlinx.coroutines' CoroutineExceptionHandlerKt under the renamed name the decompiled code calls; hands on to it.
package t7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class y_2 {

    private y_2() {
    }

    /** handleCoroutineException */
    public static void o(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
