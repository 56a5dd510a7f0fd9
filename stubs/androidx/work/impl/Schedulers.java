// Stands in for AndroidX WorkManager's Schedulers: hands the enqueued work to each scheduler.
package androidx.work.impl;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import java.util.ArrayList;
import java.util.List;

public final class Schedulers {
  private Schedulers() {}

  public static void schedule(y1.Configuration configuration, WorkDatabase database, List<Scheduler> schedulers) {
    List<String> eligible = new ArrayList<>();
    // Takes every enqueued spec, whereas WorkManager skips already-scheduled specs and caps the
    // count.
    for (WorkSpec spec : database.workSpecs.values()) {
      if (spec.state == WorkInfo.State.ENQUEUED) {
        eligible.add(spec.id);
      }
    }
    if (eligible.isEmpty()) {
      return;
    }
    for (Scheduler scheduler : schedulers) {
      scheduler.schedule(eligible);
    }
  }
}
