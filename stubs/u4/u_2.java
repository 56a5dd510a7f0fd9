// Stands in for the Firestore client's FirestoreClient (renamed): its sync engine, which holds the remote store.
package u4;

import A4.J_2;

public class u_2 {
  public final SyncEngine i;

  public u_2(J_2 remoteStore) {
    i = new SyncEngine(remoteStore);
  }

  public static final class SyncEngine {
    public final J_2 b;

    SyncEngine(J_2 remoteStore) {
      b = remoteStore;
    }
  }
}
