// Kotlin's kotlin.collections.CollectionsKt under the renamed name the decompiled code calls; hands on to it.
package U6;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k {

    private k() {
    }

    /** contains */
    public static <T> boolean r(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    /** distinct */
    public static <T> List<T> s(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** single */
    public static <T> T F(List<? extends T> items) {
        return CollectionsKt.single(items);
    }

    /** joinToString with defaults: a null prefix, postfix or transform takes Kotlin's default. */
    public static <T> String A(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** firstOrNull */
    public static <T> T x(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
