// Stand-in for AndroidX WorkManager's WorkProgressDao (its Room implementation) over the in-memory WorkDatabase.
package androidx.work.impl.model;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressDao_Impl {
    public final WorkDatabase __db;

    public WorkProgressDao_Impl(WorkDatabase database) {
        this.__db = database;
    }

    public void insert(WorkProgress progress) {
        __db.progress.put(progress.workSpecId, progress.progress);
    }
}
