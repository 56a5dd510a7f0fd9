// Stands in for GMS base's connection callbacks (zabu).
package D6;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiConnection;
import com.google.android.gms.common.api.internal.GoogleApiManager;

public class e0_2 {
  /** Connected; the client, API key, account accessor, scopes and manager. */
  public boolean b;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;

  public e0_2(Object client, Object apiKey, Object manager) {
    this.c = client;
    this.d = apiKey;
    this.g = manager;
  }

  /** Sign-in failed: the API's connection hears of it. */
  public void f(ConnectionResult result) {
    ApiConnection connection = ((GoogleApiManager) this.g).connections.get(this.d);
    if (connection != null) {
      connection.onConnectionFailed(result, null);
    }
  }
}
