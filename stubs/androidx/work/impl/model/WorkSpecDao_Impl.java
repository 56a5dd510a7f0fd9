// Stand-in for AndroidX WorkManager's WorkSpecDao (its Room implementation) over the in-memory WorkDatabase.
package androidx.work.impl.model;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpecDao_Impl {
    private final WorkDatabase database;

    public WorkSpecDao_Impl(WorkDatabase database) {
        this.database = database;
    }

    public List<WorkSpec.IdAndState> getWorkSpecIdAndStatesForName(String name) {
        List<WorkSpec.IdAndState> found = new ArrayList<>();
        for (String id : database.names.getOrDefault(name, List.of())) {
            WorkSpec spec = database.workSpecs.get(id);
            if (spec != null) {
                found.add(new WorkSpec.IdAndState(id, spec.state));
            }
        }
        return found;
    }

    public WorkSpec getWorkSpec(String id) {
        return database.workSpecs.get(id);
    }

    public void delete(String id) {
        database.workSpecs.remove(id);
        database.names.values().forEach(ids -> ids.remove(id));
        database.progress.remove(id);
    }
}
