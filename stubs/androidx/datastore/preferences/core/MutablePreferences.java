// Stand-in for AndroidX DataStore's MutablePreferences: preferences over a map, with the frozen flag.
package androidx.datastore.preferences.core;

import java.util.Collections;
import java.util.Map;

public final class MutablePreferences {
    private final Map<Object, Object> map;
    /** The frozen flag; once set, the map refuses edits. */
    public final AtomicBoolean frozen;

    public MutablePreferences(Map<Object, Object> map, boolean startFrozen) {
        this.map = map;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    /** The preferences' entries, editable only while not frozen. */
    public Map<Object, Object> asMap() {
        return frozen.delegate.get() ? Collections.unmodifiableMap(map) : map;
    }
}
