// Stand-in for AndroidX WorkManager's Processor: the workers running now, by work spec id.
package androidx.work.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Processor {
    public final Object mLock = new Object();
    public final Map<String, Object> running = new LinkedHashMap<>();

    /** The running worker of a work spec, or null. */
    public Object getWorkerWrapperUnsafe(String workSpecId) {
        return running.get(workSpecId);
    }
}
