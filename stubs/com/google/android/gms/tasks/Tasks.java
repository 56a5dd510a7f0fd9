// Stands in for GMS Tasks' Tasks: a task already failed.
package com.google.android.gms.tasks;

import C3.i_2;
import C3.r_2;

public final class Tasks {
  private Tasks() {}

  public static i_2 forException(Exception exception) {
    r_2 task = new r_2();
    task.q(exception);
    return task;
  }
}
