// Stands in for GMS Tasks' TaskCompletionSource (renamed): completes its task once.
package C3;

import com.google.android.gms.tasks.Task;

public class j_2 {
  public final Task a;

  public j_2() {
    this(new Task());
  }

  protected j_2(Task task) {
    a = task;
  }

  /** setResult */
  public void b(Object result) {
    a.setResult(result);
  }

  /** setException */
  public void c(Exception exception) {
    a.setException(exception);
  }
}
