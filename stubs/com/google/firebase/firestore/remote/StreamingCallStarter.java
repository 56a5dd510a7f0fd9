// Stands in for FirestoreChannel's lambda that starts a call: sends the request on the call, or fails the stream.
package com.google.firebase.firestore.remote;

import C3.d_2;
import C3.i_2;
import C3.j_2;
import C3.r_2;
import com.google.firestore.v1.RunAggregationQueryRequest;

public final class StreamingCallStarter implements d_2 {
  private final FirestoreChannel channel;
  private final j_2 stream;
  private final RunAggregationQueryRequest request;
  private final int kind;

  public StreamingCallStarter(FirestoreChannel channel, j_2 stream, RunAggregationQueryRequest request, int kind) {
    this.channel = channel;
    this.stream = stream;
    this.request = request;
    this.kind = kind;
  }

  @Override
  public void p(i_2 task) {
    r_2 call = (r_2) task;
    if (call.getException() != null) {
      stream.c(call.getException());
      return;
    }
    // No server answers: the request is recorded and the stream stays open.
    ((GrpcCallProvider) call.getResult()).requests.add(request);
  }
}
