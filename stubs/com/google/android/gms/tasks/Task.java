// Stands in for Google Play services' Task (GMS Tasks) together with its implementation: a result that
// completes later, once, and then runs its listeners on their executors.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import C3.a_2;
import C3.d_2;
import C3.e_2;
import C3.f_2;
import C3.g_2;
import C3.k;

public class Task<TResult> {
  private final Object lock = new Object();
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private Object result;
  private Exception exception;

  public void setResult(TResult value) {
    finish(value, null, false);
  }

  public void setException(Exception failure) {
    finish(null, failure, false);
  }

  public void setCanceled() {
    finish(null, null, true);
  }

  /** Completes the task unless it is complete already; a later call is ignored. */
  public synchronized boolean trySetResult(TResult value) {
    if (isComplete()) {
      return false;
    }
    setResult(value);
    return true;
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

  public boolean isCanceled() {
    return canceled;
  }

  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  /** The failure comes wrapped in a {@link g_2}. */
  @SuppressWarnings("unchecked")
  public TResult getResult() {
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
      return (TResult) result;
    }
  }

  /** A task of what the continuation makes of this one once it completes. */
  public Task continueWith(Executor executor, a_2 continuation) {
    Task next = new Task();
    whenComplete(() -> executor.execute(() -> {
      try {
        next.setResult(continuation.j(this));
      } catch (Exception e) {
        next.setException(e);
      }
    }));
    return next;
  }

  /** The continuation returns a task, whose outcome the returned task takes. */
  public Task continueWithTask(Executor executor, a_2 continuation) {
    Task next = new Task();
    whenComplete(() -> executor.execute(() -> {
      try {
        Task inner = (Task) continuation.j(this);
        inner.whenComplete(() -> {
          if (inner.exception != null) {
            next.setException(inner.exception);
          } else {
            next.setResult(inner.result);
          }
        });
      } catch (Exception e) {
        next.setException(e);
      }
    }));
    return next;
  }

  public Task<TResult> addOnCompleteListener(Executor executor, d_2 listener) {
    whenComplete(() -> executor.execute(() -> listener.p(this)));
    return this;
  }

  public Task<TResult> addOnSuccessListener(Executor executor, f_2 listener) {
    whenComplete(() -> {
      if (exception == null) {
        executor.execute(() -> listener.c(result));
      }
    });
    return this;
  }

  /** Runs the listener on the main thread. */
  public Task<TResult> addOnFailureListener(e_2 listener) {
    whenComplete(() -> {
      if (exception != null) {
        k.a.execute(() -> listener.e(exception));
      }
    });
    return this;
  }
}
