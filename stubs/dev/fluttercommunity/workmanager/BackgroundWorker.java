// Stands in for the workmanager Flutter plugin's BackgroundWorker: its context and start-work future.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class BackgroundWorker {
  private final Context context;
  /** The future startWork returns. */
  public final CallbackToFutureAdapter.SafeFuture i = new CallbackToFutureAdapter.SafeFuture();

  public BackgroundWorker(Context context) {
    this.context = context;
  }

  public Context getApplicationContext() {
    return context.getApplicationContext();
  }
}
