// Stand-in for Kotlin's collectionSizeOrDefault under its renamed name: hands on to kotlin's CollectionsKt.
package collections;

import kotlin.collections.CollectionsKt;

public final class SizeHints {

    private SizeHints() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
