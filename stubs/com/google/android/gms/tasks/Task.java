// Stands in for Google Play services' Task (GMS Tasks) together with its implementation: a result that
// completes later, once, and then runs its listeners on their executors.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Task<TResult> {
  private final Object lock = new Object();
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private TResult result;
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

  private void finish(TResult value, Exception failure, boolean cancel) {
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

  /** The failure comes wrapped in a {@link RuntimeExecutionException}. */
  public TResult getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (canceled) {
        throw new CancellationException("Task is already canceled.");
      }
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return result;
    }
  }

  /** A task of what the continuation makes of this one once it completes. */
  public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
      Continuation<TResult, TContinuationResult> continuation) {
    Task<TContinuationResult> next = new Task<>();
    whenComplete(() -> executor.execute(() -> {
      try {
        next.setResult(continuation.then(this));
      } catch (Exception e) {
        next.setException(e);
      }
    }));
    return next;
  }

  /** The continuation returns a task, whose outcome the returned task takes. */
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
      Continuation<TResult, Task<TContinuationResult>> continuation) {
    Task<TContinuationResult> next = new Task<>();
    whenComplete(() -> executor.execute(() -> {
      try {
        Task<TContinuationResult> inner = continuation.then(this);
        inner.whenComplete(() -> {
          // A canceled inner task has no exception, so it reaches this branch and the returned
          // task gets a null result, whereas GMS Tasks cancels the returned task.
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

  public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
    return this;
  }

  public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
    whenComplete(() -> {
      // A canceled task also has no exception, so this stub calls onSuccess with a null result,
      // whereas GMS Tasks calls it only when the task succeeded.
      if (exception == null) {
        executor.execute(() -> listener.onSuccess(result));
      }
    });
    return this;
  }

  /** Runs the listener on the main thread. */
  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    whenComplete(() -> {
      if (exception != null) {
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(exception));
      }
    });
    return this;
  }
}
