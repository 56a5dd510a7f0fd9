// Stand-in for AndroidX WorkManager's WorkSpecDao over the in-memory WorkDatabase.
package G1;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    private final WorkDatabase database;

    public x_2(WorkDatabase database) {
        this.database = database;
    }

    /** getWorkSpecIdAndStatesForName */
    public List<WorkSpec.IdAndState> f(String name) {
        List<WorkSpec.IdAndState> found = new ArrayList<>();
        for (String id : database.names.getOrDefault(name, List.of())) {
            WorkSpec spec = database.workSpecs.get(id);
            if (spec != null) {
                found.add(new WorkSpec.IdAndState(id, spec.state));
            }
        }
        return found;
    }

    /** getWorkSpec */
    public WorkSpec e(String id) {
        return database.workSpecs.get(id);
    }

    /** delete */
    public void c(String id) {
        database.workSpecs.remove(id);
        database.names.values().forEach(ids -> ids.remove(id));
        database.progress.remove(id);
    }
}
