// Stand-in for AndroidX WorkManager's WorkProgressDao over the in-memory WorkDatabase.
package G1;

import androidx.work.impl.WorkDatabase;

public final class o_2 {
    public final WorkDatabase a;

    public o_2(WorkDatabase database) {
        this.a = database;
    }

    public void insert(n_2 progress) {
        a.progress.put(progress.a, progress.b);
    }
}
