// Stands in for the Firestore client's RemoteStore (renamed): whether the network is on, and its datastore.
package A4;

public class J_2 {
  public boolean h;
  public final p_2 d;

  public J_2(boolean networkEnabled, p_2 datastore) {
    h = networkEnabled;
    d = datastore;
  }
}
