// Stands in for GMS Tasks' TaskExecutors (renamed): the main-thread executor.
package C3;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class k {
  public static final Executor a = new Handler(Looper.getMainLooper())::post;

  private k() {}
}
