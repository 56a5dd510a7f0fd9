// Kotlin's kotlin.coroutines.EmptyCoroutineContext under the renamed name the decompiled code reads; hands on to it.
package X6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {

    /** EmptyCoroutineContext.INSTANCE */
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
