// Stand-in for AndroidX DataStore's MutablePreferences (renamed y0.a_2): preferences over a map, with the frozen flag.
package y0;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    private final Map<Object, Object> map;
    /** The frozen flag; once set, the map refuses edits. */
    public final Flag b;

    public a_2(Map<Object, Object> map, boolean startFrozen) {
        this.map = map;
        this.b = new Flag(startFrozen);
    }

    /** asMap: the preferences' entries, editable only while not frozen. */
    public Map<Object, Object> a() {
        return b.b.get() ? Collections.unmodifiableMap(map) : map;
    }

    /** DataStore's atomic flag wrapper. */
    public static final class Flag {
        public final AtomicBoolean b;

        Flag(boolean value) {
            b = new AtomicBoolean(value);
        }
    }
}
