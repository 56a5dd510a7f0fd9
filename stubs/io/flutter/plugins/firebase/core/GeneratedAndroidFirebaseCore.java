// Stands in for the firebase_core Flutter plugin's pigeon types.
package io.flutter.plugins.firebase.core;

public final class GeneratedAndroidFirebaseCore {
  private GeneratedAndroidFirebaseCore() {}

  /** The options an app is initialised with. */
  public static final class CoreFirebaseOptions {
    public final String apiKey;
    public final String appId;
    public final String projectId;

    public CoreFirebaseOptions(String apiKey, String appId, String projectId) {
      this.apiKey = apiKey;
      this.appId = appId;
      this.projectId = projectId;
    }
  }
}
