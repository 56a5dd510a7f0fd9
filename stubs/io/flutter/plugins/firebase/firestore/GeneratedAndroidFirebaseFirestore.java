// Stands in for the cloud_firestore Flutter plugin's pigeon types.
package io.flutter.plugins.firebase.firestore;

public final class GeneratedAndroidFirebaseFirestore {
  private GeneratedAndroidFirebaseFirestore() {}

  public static final class FirestorePigeonFirebaseApp {
    public final String appName;

    public FirestorePigeonFirebaseApp(String appName) {
      this.appName = appName;
    }
  }

  public static final class PigeonGetOptions {}

  public enum AggregateSource {
    SERVER
  }

  /** The reply to Dart. */
  public interface Result<T> {
    void success(T result);

    void error(Throwable error);
  }
}
