// Talsec's lazy helper under the renamed name; hands on to Kotlin's lazy.
package O1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class B0_2 {

    private B0_2() {
    }

    public static Lazy<Object> b(Function0<Object> initializer) {
        return LazyKt.lazy(initializer);
    }
}
