// Stands in for the Firestore client's listener (renamed) that passes a task's outcome on to a completion source.
package B4;

import C3.e_2;
import C3.f_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a_2 implements f_2, e_2 {
  private final TaskCompletionSource source;

  public a_2(TaskCompletionSource source) {
    this.source = source;
  }

  @Override
  public void c(Object result) {
    source.setResult(result);
  }

  @Override
  public void e(Exception exception) {
    source.setException(exception);
  }
}
