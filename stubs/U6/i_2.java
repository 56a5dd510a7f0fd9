// Kotlin's kotlin.collections.ArraysKt and SetsKt under the renamed name the decompiled code calls; hands on to them.
package U6;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class i_2 {

    private i_2() {
    }

    /** setOf */
    @SafeVarargs
    public static <T> Set<T> x(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** filterNotNull */
    public static <T> List<T> m(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
