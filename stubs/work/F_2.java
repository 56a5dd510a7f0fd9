// Stand-in for AndroidX WorkManager's PeriodicWorkRequest.
package work;

import java.util.Set;

public final class F_2 extends M_2 {
    public F_2(G1.r_2 spec, Set<String> tags) {
        super(spec, tags);
    }
}
