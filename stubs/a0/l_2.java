// Stands in for AndroidX CallbackToFutureAdapter's SafeFuture (renamed): its delegate future b.
package a0;

public final class l_2 {
  public final Delegate b = new Delegate();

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
