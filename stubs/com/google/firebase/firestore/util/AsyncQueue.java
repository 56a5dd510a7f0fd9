// Stands in for the Firestore client's AsyncQueue: its executor.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public class AsyncQueue {
  public final Executor executor;

  public AsyncQueue(Executor executor) {
    this.executor = executor;
  }
}
