// Stand-in for AndroidX WorkManager's WorkManagerImpl: configuration, database, schedulers and processor.
package z1;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class r_2 {
    public final y1.Configuration b;
    public final WorkDatabase c;
    public final List<e_2> e;
    public final c_2 f;

    public r_2(y1.Configuration configuration, WorkDatabase database, List<e_2> schedulers, c_2 processor) {
        this.b = configuration;
        this.c = database;
        this.e = schedulers;
        this.f = processor;
    }
}
