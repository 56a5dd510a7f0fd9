// Stands in for FirestoreChannel's lambda that starts a call: sends the request on the call, or fails the stream.
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firestore.v1.RunAggregationQueryRequest;

public final class StreamingCallStarter implements OnCompleteListener {
  private final FirestoreChannel channel;
  private final TaskCompletionSource stream;
  private final RunAggregationQueryRequest request;
  private final int kind;

  public StreamingCallStarter(FirestoreChannel channel, TaskCompletionSource stream, RunAggregationQueryRequest request,
      int kind) {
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
    ((GrpcCallProvider) call.getResult()).requests.add(request);
  }
}
