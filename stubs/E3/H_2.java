// Stand-in for Play Core asset packs' session state: session statuses from service bundles, changed under one lock.
package E3;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public final class H_2 {

    private final ReentrantLock lock = new ReentrantLock();
    public final Map<Integer, Integer> a = new HashMap<>();

    /** Runs the step under the state lock. */
    public Object b(Callable<?> step) {
        this.lock.lock();
        try {
            return step.call();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        } finally {
            this.lock.unlock();
        }
    }

    /** Takes the session status from a service bundle; true when it changed. */
    public Boolean c(Bundle bundle) {
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return false;
        }
        int status = bundle.getInt("status");
        Integer previous = this.a.put(sessionId, status);
        return previous == null || previous != status;
    }
}
