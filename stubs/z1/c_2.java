// Stand-in for AndroidX WorkManager's Processor: the workers running now, by work spec id.
package z1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 {
    public final Object k = new Object();
    public final Map<String, Object> running = new LinkedHashMap<>();

    /** The running worker of a work spec, or null. */
    public Object c(String workSpecId) {
        return running.get(workSpecId);
    }
}
