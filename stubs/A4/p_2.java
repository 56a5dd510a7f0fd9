// Stands in for the Firestore client's Datastore (renamed): serializer, worker queue and channel.
package A4;

import B4.g_2;

public class p_2 {
  public final F_2 a;
  public final g_2 b;
  public final y_2 c;

  public p_2(F_2 serializer, g_2 workerQueue, y_2 channel) {
    a = serializer;
    b = workerQueue;
    c = channel;
  }
}
