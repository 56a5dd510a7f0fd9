// Stand-in for Play Core asset packs' next-task finder: hands out queued tasks, then null.
package E3;

import java.util.ArrayDeque;
import java.util.Queue;

public final class z_2 {

    public final Queue<Object> b = new ArrayDeque<>();

    /** The next task; a queued {@link w_2} is thrown instead. */
    public synchronized A4.q_2 a() {
        Object next = this.b.poll();
        if (next instanceof w_2) {
            throw (w_2) next;
        }
        return (A4.q_2) next;
    }
}
