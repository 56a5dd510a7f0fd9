// Stands in for the firebase_core Flutter plugin; no Firebase backend, it keeps the apps it is given.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterFirebaseCorePlugin {
  public final Map<String, GeneratedAndroidFirebaseCore.CoreFirebaseOptions> apps = new ConcurrentHashMap<>();

  /** The initializeApp task: registers the app under its name and answers its options. */
  public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options,
      String appName, TaskCompletionSource completion) {
    try {
      if (plugin.apps.putIfAbsent(appName, options) != null) {
        throw new IllegalStateException("FirebaseApp name " + appName + " already exists!");
      }
      completion.setResult(options);
    } catch (Exception e) {
      completion.setException(e);
    }
  }
}
