// Stands in for GMS Tasks' Tasks (renamed): a task already failed.
package O1;

import C3.i_2;
import C3.r_2;

public final class h0_2 {
  private h0_2() {}

  /** forException */
  public static i_2 f(Exception exception) {
    r_2 task = new r_2();
    task.q(exception);
    return task;
  }
}
