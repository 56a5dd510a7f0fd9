// Stand-in for AndroidX WorkManager's WorkSpecDao over the in-memory WorkDatabase.
package G1;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    private final WorkDatabase database;

    public x_2(WorkDatabase database) {
        this.database = database;
    }

    /** getWorkSpecIdAndStatesForName */
    public List<p_2> f(String name) {
        List<p_2> found = new ArrayList<>();
        for (String id : database.names.getOrDefault(name, List.of())) {
            r_2 spec = database.workSpecs.get(id);
            if (spec != null) {
                found.add(new p_2(id, spec.b));
            }
        }
        return found;
    }

    /** getWorkSpec */
    public r_2 e(String id) {
        return database.workSpecs.get(id);
    }

    /** delete */
    public void c(String id) {
        database.workSpecs.remove(id);
        database.names.values().forEach(ids -> ids.remove(id));
        database.progress.remove(id);
    }
}
