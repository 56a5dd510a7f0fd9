// Stands in for Google Play services' Task (GMS Tasks, renamed): a result that completes later.
package C3;

import java.util.concurrent.Executor;

public abstract class i_2 {

  /** continueWith: a task of what the continuation makes of this one once it completes. */
  public abstract i_2 f(Executor executor, a_2 continuation);

  /** isCanceled */
  public abstract boolean k();

  /** getResult: the failure comes wrapped in a {@link g_2}. */
  public abstract Object i();
}
