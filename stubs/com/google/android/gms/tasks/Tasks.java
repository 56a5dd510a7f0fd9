// Stands in for GMS Tasks' Tasks: a task already failed.
package com.google.android.gms.tasks;

public final class Tasks {
  private Tasks() {}

  public static Task forException(Exception exception) {
    Task task = new Task();
    task.setException(exception);
    return task;
  }
}
