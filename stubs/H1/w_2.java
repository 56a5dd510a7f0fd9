// Stand-in for AndroidX WorkManager's WorkProgressUpdater: its database and log tag.
package H1;

import androidx.work.impl.WorkDatabase;

public final class w_2 {
    public static final String c = "WorkProgressUpdater";
    public final WorkDatabase a;

    public w_2(WorkDatabase database) {
        this.a = database;
    }
}
