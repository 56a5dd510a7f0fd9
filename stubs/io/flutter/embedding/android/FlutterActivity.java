// Stand-in for Flutter's io.flutter.embedding.android.FlutterActivity (the Flutter engine is served by no
// registry here): it creates an engine, registers the app's plugins through GeneratedPluginRegistrant,
// attaches them to this activity, forwards activity results and detaches them again.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An engine survives a configuration change, so its plugins are reattached, not rebuilt.
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof FlutterEngine) {
            flutterEngine = (FlutterEngine) retained;
        } else {
            flutterEngine = new FlutterEngine(this);
            configureFlutterEngine(flutterEngine);
        }
        flutterEngine.getActivityControlSurface().attachToActivity(this);
    }

    /** Registers the plugins that Flutter's tools list in the app's GeneratedPluginRegistrant. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class)
                    .invoke(null, flutterEngine);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedPluginRegistrant could not register the plugins", e);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return flutterEngine;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (isChangingConfigurations()) {
            flutterEngine.getActivityControlSurface().detachFromActivityForConfigChanges();
        } else {
            flutterEngine.getActivityControlSurface().detachFromActivity();
            flutterEngine.destroy();
        }
        super.onDestroy();
    }
}
