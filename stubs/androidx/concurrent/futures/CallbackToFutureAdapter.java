// Stands in for AndroidX CallbackToFutureAdapter: its Completer, its SafeFuture and its Resolver.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.SettableFuture;

public final class CallbackToFutureAdapter {
  private CallbackToFutureAdapter() {}

  /**
   * Completes its future: either the SafeFuture it was made for or, made on its own, the future it hands out as
   * ownFuture.
   */
  public static class Completer {
    public final SettableFuture<Object> ownFuture = SettableFuture.create();
    private final SafeFuture future;

    public Completer() {
      this(null);
    }

    public Completer(SafeFuture future) {
      this.future = future;
    }

    /** False when the future was already complete. */
    public boolean set(Object value) {
      return future != null ? future.delegate.set(value) : ownFuture.set(value);
    }

    public boolean setException(Throwable failure) {
      return ownFuture.setException(failure);
    }
  }

  /** Attaches a completer. */
  public interface Resolver {

    Object attachCompleter(Completer completer);
  }

  /** The future a completer completes: its delegate future. */
  public static final class SafeFuture {
    public final Delegate delegate = new Delegate();

    /** The delegate future: set once by its completer; get() waits for it. */
    public static final class Delegate {
      private boolean done;
      private Object value;

      synchronized boolean set(Object result) {
        if (done) {
          return false;
        }
        done = true;
        value = result;
        notifyAll();
        return true;
      }

      public synchronized boolean isDone() {
        return done;
      }

      public synchronized Object get() {
        boolean interrupted = false;
        while (!done) {
          try {
            wait();
          } catch (InterruptedException e) {
            interrupted = true;
          }
        }
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        return value;
      }
    }
  }
}
