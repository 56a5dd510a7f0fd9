/*
 * Hosts the device feature delegates as one Flutter plugin, forwarding each engine and activity
 * lifecycle callback to every delegate in a fixed list. Attach and reattach callbacks walk the
 * list front to back, so UnusedAppRestrictionsPlugin sees them before AndroidPermissionPlugin.
 * Every detach callback walks it back to front, so teardown mirrors setup. The list is built once
 * per plugin instance and nothing here modifies it, which keeps the two orders consistent.
 */
package xyz.velvira.galaxy.device;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

/**
 * Top-level device plugin host that composes device feature plugins.
 */
public final class DevicePlugin implements FlutterPlugin, ActivityAware {
    /**
     * List position is the attach order, and the detach methods walk the same list from the end. A
     * delegate added here therefore takes part in both walks.
     */
    private final List<DevicePluginDelegate> delegates = CollectionsKt.listOf(
            new DevicePluginDelegate[]{
                    new UnusedAppRestrictionsPlugin(),
                    new AndroidPermissionPlugin()
            }
    );

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        for (DevicePluginDelegate delegate : delegates) delegate.onAttachedToActivity(binding);
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        for (DevicePluginDelegate delegate : delegates) delegate.onAttachedToEngine(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        // Detach in the reverse order of attachment.
        ListIterator<DevicePluginDelegate> iterator = delegates.listIterator(delegates.size());
        while (iterator.hasPrevious()) iterator.previous().onDetachedFromActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Config-change detach is reversed as well, mirroring the forward walk in
        // onAttachedToActivity.
        ListIterator<DevicePluginDelegate> iterator = delegates.listIterator(delegates.size());
        while (iterator.hasPrevious())
            iterator.previous().onDetachedFromActivityForConfigChanges();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Engine detach walks from the end, so the last delegate attached to the engine is the
        // first one detached.
        ListIterator<DevicePluginDelegate> iterator = delegates.listIterator(delegates.size());
        while (iterator.hasPrevious()) iterator.previous().onDetachedFromEngine(binding);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        for (DevicePluginDelegate delegate : delegates)
            delegate.onReattachedToActivityForConfigChanges(binding);
    }
}
