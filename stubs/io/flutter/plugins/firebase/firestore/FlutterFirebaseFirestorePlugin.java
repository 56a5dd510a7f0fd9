// Stands in for the cloud_firestore Flutter plugin; there is no Firestore server, so reads fail as offline.
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.util.List;

public class FlutterFirebaseFirestorePlugin {
  private FlutterFirebaseFirestorePlugin() {}

  /** The document get task. */
  public static void Q(GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app, String path,
      GeneratedAndroidFirebaseFirestore.Result result, GeneratedAndroidFirebaseFirestore.PigeonGetOptions options) {
    result.error(new FirebaseFirestoreException(
        "Failed to get document " + path + " of " + app.appName + " because the client is offline.",
        FirebaseFirestoreException.Code.UNAVAILABLE));
  }

  /** The aggregate query task. */
  public static void M(AggregateQuery query, GeneratedAndroidFirebaseFirestore.AggregateSource source, List queries,
      GeneratedAndroidFirebaseFirestore.Result result) {
    result.error(new FirebaseFirestoreException("Failed to get result from server.",
        FirebaseFirestoreException.Code.UNAVAILABLE));
  }
}
