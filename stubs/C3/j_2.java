// Stands in for GMS Tasks' TaskCompletionSource (renamed): completes its task once.
package C3;

public class j_2 {
  public final r_2 a = new r_2();

  /** setResult */
  public void b(Object result) {
    a.r(result);
  }

  /** setException */
  public void c(Exception exception) {
    a.q(exception);
  }
}
