// Stands in for GMS Tasks' task implementation (renamed): completes once, then runs its listeners on their executors.
package C3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class r_2 extends i_2 {
  private final Object lock = new Object();
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private Object result;
  private Exception exception;

  /** setResult */
  public void r(Object value) {
    finish(value, null, false);
  }

  /** setException */
  public void q(Exception failure) {
    finish(null, failure, false);
  }

  /** setCanceled */
  public void s() {
    finish(null, null, true);
  }

  private void finish(Object value, Exception failure, boolean cancel) {
    List<Runnable> listeners;
    synchronized (lock) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      result = value;
      exception = failure;
      canceled = cancel;
      listeners = new ArrayList<>(waiting);
      waiting.clear();
    }
    for (Runnable listener : listeners) {
      listener.run();
    }
  }

  private void whenComplete(Runnable listener) {
    synchronized (lock) {
      if (!complete) {
        waiting.add(listener);
        return;
      }
    }
    listener.run();
  }

  public boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  public Object getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (exception != null) {
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  @Override
  public boolean k() {
    return canceled;
  }

  @Override
  public Object i() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (canceled) {
        throw new CancellationException("Task is already canceled.");
      }
      if (exception != null) {
        throw new g_2(exception);
      }
      return result;
    }
  }

  @Override
  public r_2 f(Executor executor, a_2 continuation) {
    r_2 next = new r_2();
    whenComplete(() -> executor.execute(() -> {
      try {
        next.r(continuation.j(this));
      } catch (Exception e) {
        next.q(e);
      }
    }));
    return next;
  }

  /** continueWithTask: the continuation returns a task, whose outcome the returned task takes. */
  public r_2 g(Executor executor, a_2 continuation) {
    r_2 next = new r_2();
    whenComplete(() -> executor.execute(() -> {
      try {
        r_2 inner = (r_2) continuation.j(this);
        inner.whenComplete(() -> {
          if (inner.exception != null) {
            next.q(inner.exception);
          } else {
            next.r(inner.result);
          }
        });
      } catch (Exception e) {
        next.q(e);
      }
    }));
    return next;
  }

  /** addOnCompleteListener */
  public r_2 c(Executor executor, d_2 listener) {
    whenComplete(() -> executor.execute(() -> listener.p(this)));
    return this;
  }

  /** addOnSuccessListener */
  public r_2 e(Executor executor, f_2 listener) {
    whenComplete(() -> {
      if (exception == null) {
        executor.execute(() -> listener.c(result));
      }
    });
    return this;
  }

  /** addOnFailureListener, on the main thread */
  public r_2 o(e_2 listener) {
    whenComplete(() -> {
      if (exception != null) {
        k.a.execute(() -> listener.e(exception));
      }
    });
    return this;
  }
}
