// Stands in for the Firestore client's FirestoreChannel (renamed): its async queue and gRPC call provider.
package A4;

import B4.g_2;
import o.C0_2;

public class y_2 {
  public final g_2 a;
  public final C0_2 d;

  public y_2(g_2 asyncQueue, C0_2 callProvider) {
    a = asyncQueue;
    d = callProvider;
  }
}
