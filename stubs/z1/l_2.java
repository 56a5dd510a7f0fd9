// Stand-in for AndroidX WorkManager's WorkContinuationImpl: unique name, policy and requests.
package z1;

import java.util.List;

public final class l_2 {
    public final r_2 a;
    public final String b;
    public final y1.ExistingWorkPolicy c;
    public final List d;

    public l_2(r_2 workManager, String name, y1.ExistingWorkPolicy policy, List work, int unused) {
        this.a = workManager;
        this.b = name;
        this.c = policy;
        this.d = work;
    }
}
