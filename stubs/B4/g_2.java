// Stands in for the Firestore client's AsyncQueue (renamed): its executor.
package B4;

import java.util.concurrent.Executor;

public class g_2 {
  public final Executor a;

  public g_2(Executor a) {
    this.a = a;
  }
}
