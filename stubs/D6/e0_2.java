// Stands in for gRPC's MethodDescriptor under a renamed name (holds the real io.grpc.MethodDescriptor), and for
// GMS base's connection callbacks (zabu) under the same renamed name.
package D6;

import B5.j_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiConnection;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import io.grpc.MethodDescriptor;

public class e0_2 {
  /** The real descriptor this name stands for. */
  public final MethodDescriptor<?, ?> descriptor;

  /** Connected; the client, API key, account accessor, scopes and manager. */
  public boolean b;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;

  public e0_2(MethodDescriptor<?, ?> descriptor) {
    this.descriptor = descriptor;
  }

  public e0_2(Object client, Object apiKey, Object manager) {
    this.descriptor = null;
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

  /** newBuilder */
  public static j_2 c() {
    return new j_2();
  }

  /** generateFullMethodName */
  public static String b(String service, String method) {
    return MethodDescriptor.generateFullMethodName(service, method);
  }
}
