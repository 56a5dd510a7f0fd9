// Stand-in for AndroidX WorkManager's Schedulers.schedule; there is no job scheduler on this host.
package z1;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static void b(y1.b_2 configuration, WorkDatabase database, List schedulers) {
    }
}
