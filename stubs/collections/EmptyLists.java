// Stand-in for Kotlin's empty list under its renamed name: hands on to kotlin's CollectionsKt.emptyList.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyLists {

    public static final List instance = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
