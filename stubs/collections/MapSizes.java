// Stand-in for Kotlin's mapCapacity under its renamed name: hands on to kotlin's MapsKt.
package collections;

import kotlin.collections.MapsKt;

public final class MapSizes {

    private MapSizes() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
