// Stands in for AndroidX CallbackToFutureAdapter.Completer (renamed): completes its future.
package a0;

public class i_2 {
  private final l_2 future;

  public i_2(l_2 future) {
    this.future = future;
  }

  /** set: false when the future was already complete. */
  public boolean b(Object value) {
    return future.b.set(value);
  }
}
