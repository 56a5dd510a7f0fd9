// Stands in for the firebase_analytics Flutter plugin; no measurement service, it keeps what it is given.
package io.flutter.plugins.firebase.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterFirebaseAnalyticsPlugin {
  public final Map<String, String> userProperties = new ConcurrentHashMap<>();

  /** The setUserProperty task: sets the property, then completes the call. */
  public static void r(FlutterFirebaseAnalyticsPlugin plugin, String name, String value, TaskCompletionSource completion) {
    try {
      if (value == null) {
        plugin.userProperties.remove(name);
      } else {
        plugin.userProperties.put(name, value);
      }
      completion.setResult(null);
    } catch (Exception e) {
      completion.setException(e);
    }
  }
}
