// Stands in for the cloud_firestore Flutter plugin; there is no Firestore server, so reads fail as offline.
package io.flutter.plugins.firebase.firestore;

import java.util.List;
import r4.J_2;
import r4.K_2;
import r4.f_2;

public class FlutterFirebaseFirestorePlugin {
  private FlutterFirebaseFirestorePlugin() {}

  /** The document get task. */
  public static void Q(GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app, String path,
      GeneratedAndroidFirebaseFirestore.Result result, GeneratedAndroidFirebaseFirestore.PigeonGetOptions options) {
    result.error(new K_2("Failed to get document " + path + " of " + app.appName + " because the client is offline.",
        J_2.UNAVAILABLE));
  }

  /** The aggregate query task. */
  public static void M(f_2 query, GeneratedAndroidFirebaseFirestore.AggregateSource source, List queries,
      GeneratedAndroidFirebaseFirestore.Result result) {
    result.error(new K_2("Failed to get result from server.", J_2.UNAVAILABLE));
  }
}
