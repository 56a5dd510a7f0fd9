// Stand-in for AndroidX WorkManager's WorkRequest: its spec and tags.
package work;

import java.util.Set;

public abstract class M_2 {
    public final G1.r_2 b;
    public final Set<String> c;

    protected M_2(G1.r_2 spec, Set<String> tags) {
        this.b = spec;
        this.c = tags;
    }
}
