// Stands in for the Firestore client's listener (renamed) that passes a task's outcome on to a completion source.
package B4;

import C3.e_2;
import C3.f_2;
import C3.j_2;

public final class a_2 implements f_2, e_2 {
  private final j_2 source;

  public a_2(j_2 source) {
    this.source = source;
  }

  @Override
  public void c(Object result) {
    source.b(result);
  }

  @Override
  public void e(Exception exception) {
    source.c(exception);
  }
}
