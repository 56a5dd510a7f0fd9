// Stand-in for GMS measurement's consent settings: a value per consent type and the source that set them.
package x3;

import java.util.EnumMap;

public final class m0_2 {

    public final EnumMap<l0_2, j0_2> a;
    public final int b;

    public m0_2(EnumMap<l0_2, j0_2> values, int source) {
        this.a = new EnumMap<>(values);
        this.b = source;
    }

    public m0_2(int source) {
        this(new EnumMap<>(l0_2.class), source);
    }

    /** Whether a setting from source {@code next} may replace one from {@code stored}. */
    public static boolean l(int next, int stored) {
        return next <= stored;
    }

    /** Whether the type is allowed: anything but denied. */
    public boolean i(l0_2 type) {
        return this.a.get(type) != j0_2.DENIED;
    }
}
