// Kotlin's kotlin.collections.MapsKt under the renamed name the decompiled code calls; hands on to it.
package U6;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class x_2 {

    private x_2() {
    }

    /** toMutableMap */
    public static <K, V> Map<K, V> i(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
