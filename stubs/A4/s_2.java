// Stands in for the Firestore channel's call starter (renamed): sends the request on the call, or fails the stream.
package A4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.remote.FirestoreChannel;
import com.google.firestore.v1.RunAggregationQueryRequest;
import o.C0_2;

public final class s_2 implements OnCompleteListener {
  private final FirestoreChannel channel;
  private final TaskCompletionSource stream;
  private final RunAggregationQueryRequest request;
  private final int kind;

  public s_2(FirestoreChannel channel, TaskCompletionSource stream, RunAggregationQueryRequest request, int kind) {
    this.channel = channel;
    this.stream = stream;
    this.request = request;
    this.kind = kind;
  }

  @Override
  public void onComplete(Task call) {
    if (call.getException() != null) {
      stream.setException(call.getException());
      return;
    }
    // No server answers: the request is recorded and the stream stays open.
    ((C0_2) call.getResult()).requests.add(request);
  }
}
