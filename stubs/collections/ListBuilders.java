// Stand-in for Kotlin's list builders under their renamed names: each hands on to kotlin's CollectionsKt.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListBuilders {

    private ListBuilders() {
    }

    public static List mutableListOf(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
