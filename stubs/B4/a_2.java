// Stands in for the Firestore client's listener (renamed) that passes a task's outcome on to a completion source.
package B4;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a_2 implements OnSuccessListener, OnFailureListener {
  private final TaskCompletionSource source;

  public a_2(TaskCompletionSource source) {
    this.source = source;
  }

  @Override
  public void onSuccess(Object result) {
    source.setResult(result);
  }

  @Override
  public void onFailure(Exception exception) {
    source.setException(exception);
  }
}
