// Stands in for FirestoreClient's success and failure listeners in one class: they pass a task's outcome on to a
// completion source.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwarder implements OnSuccessListener, OnFailureListener {
  private final TaskCompletionSource source;

  public ResultForwarder(TaskCompletionSource source) {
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
