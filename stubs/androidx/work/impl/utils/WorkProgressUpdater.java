// Stand-in for AndroidX WorkManager's WorkProgressUpdater: its database and log tag.
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String TAG = "WorkProgressUpdater";
    public final WorkDatabase mWorkDatabase;

    public WorkProgressUpdater(WorkDatabase database) {
        this.mWorkDatabase = database;
    }
}
