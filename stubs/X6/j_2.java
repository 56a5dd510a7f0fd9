// Kotlin's EmptyCoroutineContext under the renamed name the decompiled code reads.
package X6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {

    private j_2() {
    }

    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
