// Stands in for AndroidX WorkManager's Scheduler (renamed).
package z1;

import java.util.List;

public interface e_2 {
  /** cancel */
  void d(String workSpecId);

  /** schedule */
  void c(List<String> workSpecIds);
}
