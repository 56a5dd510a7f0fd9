// Stand-in for Flutter's FlutterEngineConnectionRegistry: attaches plugins to the engine and the activity
// in the order they were added, detaches them in reverse, and forwards activity results.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlutterEngineConnectionRegistry implements PluginRegistry {

    /**
     * This map keeps insertion order, so activity attaches follow add order and detaches run in
     * reverse; Flutter keeps its plugins in hash maps with no such order.
     */
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();

    private final FlutterPlugin.FlutterPluginBinding pluginBinding;

    private ActivityBinding activityBinding;

    private boolean waitingForReattachment;

    FlutterEngineConnectionRegistry(Context applicationContext, BinaryMessenger messenger) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    @Override
    public void add(FlutterPlugin plugin) {
        // A plugin class already present is dropped silently here; Flutter logs a warning before
        // returning.
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    /**
     * Unlike Flutter, which first detaches any component already attached, this replaces an
     * existing binding without calling any detach callbacks.
     */
    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityBinding(activity);
        boolean reattach = waitingForReattachment;
        waitingForReattachment = false;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                if (reattach) {
                    ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
                } else {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }
    }

    public void detachFromActivityForConfigChanges() {
        if (activityBinding == null) {
            return;
        }
        waitingForReattachment = true;
        for (FlutterPlugin plugin : reversed()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
            }
        }
        activityBinding = null;
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : reversed()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    /** Hands the result to every listener; true when one of them consumed it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityBinding == null) {
            return false;
        }
        boolean consumed = false;
        for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener
                : new ArrayList<>(activityBinding.resultListeners)) {
            consumed = listener.onActivityResult(requestCode, resultCode, data) || consumed;
        }
        return consumed;
    }

    void destroy() {
        detachFromActivity();
        for (FlutterPlugin plugin : reversed()) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }

    private List<FlutterPlugin> reversed() {
        List<FlutterPlugin> list = new ArrayList<>(plugins.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private static final class ActivityBinding implements ActivityPluginBinding {

        private final Activity activity;

        private final Set<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners =
                new LinkedHashSet<>();

        ActivityBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }
    }
}
