// Stands in for GMS Tasks' OnCompleteListener (renamed).
package C3;

import com.google.android.gms.tasks.Task;

public interface d_2 {
  void p(Task task);
}
