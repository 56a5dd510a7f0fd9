// Stand-in for an ML Kit cache.
package o3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n_2 {

    private n_2() {
    }

    public static final Map<Object, Object> a = new ConcurrentHashMap<>();
}
