// Stand-in for AndroidX WorkManager's Room database: an in-memory work store (specs, unique names, progress).
package androidx.work.impl;

import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkDatabase {
    /** Work specs by id. */
    public final Map<String, WorkSpec> workSpecs = new LinkedHashMap<>();
    /** Work spec ids by unique work name. */
    public final Map<String, List<String>> names = new LinkedHashMap<>();
    /** Progress by work spec id. */
    public final Map<String, y1.Data> progress = new LinkedHashMap<>();
    public int transactions;

    public void beginTransaction() {
        transactions++;
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
        transactions--;
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public WorkSpecDao_Impl workSpecDao() {
        return new WorkSpecDao_Impl(this);
    }

    public WorkProgressDao_Impl workProgressDao() {
        return new WorkProgressDao_Impl(this);
    }

    /** Stores a spec under a unique name. */
    public void insert(String name, WorkSpec spec) {
        workSpecs.put(spec.id, spec);
        names.computeIfAbsent(name, key -> new ArrayList<>()).add(spec.id);
    }
}
