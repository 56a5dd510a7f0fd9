// Stand-in for AndroidX WorkManager's Room database: an in-memory work store (specs, unique names, progress).
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;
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

    /** beginTransaction */
    public void b() {
        transactions++;
    }

    /** setTransactionSuccessful */
    public void q() {
    }

    /** endTransaction */
    public void f() {
        transactions--;
    }

    /** runInTransaction */
    public void p(Runnable body) {
        b();
        try {
            body.run();
            q();
        } finally {
            f();
        }
    }

    /** workSpecDao */
    public androidx.work.impl.model.WorkSpecDao_Impl x() {
        return new androidx.work.impl.model.WorkSpecDao_Impl(this);
    }

    /** workProgressDao */
    public androidx.work.impl.model.WorkProgressDao_Impl w() {
        return new androidx.work.impl.model.WorkProgressDao_Impl(this);
    }

    /** Stores a spec under a unique name. */
    public void insert(String name, WorkSpec spec) {
        workSpecs.put(spec.id, spec);
        names.computeIfAbsent(name, key -> new ArrayList<>()).add(spec.id);
    }
}
