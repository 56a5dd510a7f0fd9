// Stand-in for Kotlin's toCollection under its renamed name: hands on to kotlin's CollectionsKt.
package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionOps {

    private CollectionOps() {
    }

    public static Collection addAllTo(Iterable source, Collection destination) {
        return CollectionsKt.toCollection(source, destination);
    }
}
