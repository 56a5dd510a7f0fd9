package xyz.velvira.galaxy.device;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;

/** Lifecycle-aware delegate for one Android device feature. */
public interface DevicePluginDelegate extends FlutterPlugin, ActivityAware {}
