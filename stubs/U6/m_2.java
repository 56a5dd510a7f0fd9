// Kotlin's kotlin.collections.CollectionsKt (collectionSizeOrDefault) under the renamed name the decompiled code calls; hands on to it.
package U6;

import kotlin.collections.CollectionsKt;

public final class m_2 {

    private m_2() {
    }

    /** collectionSizeOrDefault(iterable, 10) */
    public static int k(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
