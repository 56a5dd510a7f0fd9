// Stands in for GMS Tasks' TaskCompletionSource: completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
  private final Task<TResult> task;

  public TaskCompletionSource() {
    task = new Task<>();
  }

  public Task<TResult> getTask() {
    return task;
  }

  public void setResult(TResult result) {
    task.setResult(result);
  }

  public void setException(Exception exception) {
    task.setException(exception);
  }
}
