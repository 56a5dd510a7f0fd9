package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import xyz.velvira.galaxy.android_network.AndroidNetworkPlugin;
import xyz.velvira.galaxy.device.DevicePlugin;

/**
 * Registers the app's plugins with the engine. Flutter's tools write this file; FlutterActivity finds it
 * by reflection.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new AndroidNetworkPlugin());
        flutterEngine.getPlugins().add(new DevicePlugin());
    }
}
