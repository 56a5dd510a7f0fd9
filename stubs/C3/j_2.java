// Stands in for GMS Tasks' TaskCompletionSource (renamed): completes its task once.
package C3;

public class j_2 {
  public final r_2 a;

  public j_2() {
    this(new r_2());
  }

  protected j_2(r_2 task) {
    a = task;
  }

  /** setResult */
  public void b(Object result) {
    a.r(result);
  }

  /** setException */
  public void c(Exception exception) {
    a.q(exception);
  }
}
