// Stands in for AndroidX CallbackToFutureAdapter.Completer (renamed): completes its future, either the SafeFuture
// it was made for or, made on its own, the future it hands out as a.
package a0;

import com.google.common.util.concurrent.SettableFuture;

public class i_2 {
  public final SettableFuture<Object> a = SettableFuture.create();
  private final l_2 future;

  public i_2() {
    this(null);
  }

  public i_2(l_2 future) {
    this.future = future;
  }

  /** set: false when the future was already complete. */
  public boolean b(Object value) {
    return future != null ? future.b.set(value) : a.set(value);
  }

  /** setException */
  public boolean d(Throwable failure) {
    return a.setException(failure);
  }
}
