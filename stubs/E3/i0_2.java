// Stand-in for Play Core asset packs' session store: keeps the sessions marked as failed.
package E3;

import java.util.HashSet;
import java.util.Set;

public final class i0_2 {

    public final Set<Integer> a = new HashSet<>();

    public synchronized void c(int sessionId) {
        this.a.add(sessionId);
    }
}
