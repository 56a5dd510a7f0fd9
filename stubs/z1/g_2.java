// Stands in for AndroidX WorkManager's Schedulers (renamed): hands the enqueued work to each scheduler.
package z1;

import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.List;

public final class g_2 {
  private g_2() {}

  /** schedule */
  public static void b(y1.Configuration configuration, WorkDatabase database, List<e_2> schedulers) {
    List<String> eligible = new ArrayList<>();
    for (androidx.work.impl.model.WorkSpec spec : database.workSpecs.values()) {
      if (spec.state == androidx.work.WorkInfo.State.ENQUEUED) {
        eligible.add(spec.id);
      }
    }
    if (eligible.isEmpty()) {
      return;
    }
    for (e_2 scheduler : schedulers) {
      scheduler.c(eligible);
    }
  }
}
