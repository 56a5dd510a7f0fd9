/*
 * Subclasses FlutterActivity without overrides, so the Flutter embedding supplies all behaviour.
 */
package xyz.velvira.galaxy;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {

}
