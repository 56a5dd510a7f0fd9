package xyz.velvira.galaxy.android_network;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler of the "android_network" channel. No method is defined for it, so every call gets
 * notImplemented.
 */
public final class AndroidNetworkMethodCallHandler implements MethodChannel.MethodCallHandler {

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
