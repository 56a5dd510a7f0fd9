// Stands in for GMS Tasks' Tasks: a task already failed.
package com.google.android.gms.tasks;

public final class Tasks {
  private Tasks() {}

  public static <TResult> Task<TResult> forException(Exception exception) {
    Task<TResult> task = new Task<>();
    task.setException(exception);
    return task;
  }
}
