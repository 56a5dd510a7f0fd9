// Stands in for the workmanager Flutter plugin's BackgroundWorker: its context and start-work future.
package dev.fluttercommunity.workmanager;

import a0.l_2;
import android.content.Context;

public class BackgroundWorker {
  private final Context context;
  /** The future startWork returns. */
  public final l_2 i = new l_2();

  public BackgroundWorker(Context context) {
    this.context = context;
  }

  public Context getApplicationContext() {
    return context.getApplicationContext();
  }
}
