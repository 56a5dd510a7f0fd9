// Stand-in for Kotlin's set difference under its renamed name: hands on to kotlin's SetsKt.minus.
package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetOps {

    private SetOps() {
    }

    public static Set minus(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }
}
