// Kotlin's CollectionsKt.listOf(vararg) under the renamed name the decompiled code calls; hands on to it.
package U6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {

    private l_2() {
    }

    /** listOf */
    @SafeVarargs
    public static <T> List<T> g(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element) */
    public static <T> List<T> f(T element) {
        return CollectionsKt.listOf(element);
    }
}
