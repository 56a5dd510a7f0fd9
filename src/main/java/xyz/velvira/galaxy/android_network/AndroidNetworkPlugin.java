/*
 * Registers three Flutter method channels when the plugin attaches to an engine and unregisters
 * them when it detaches. A WifiInfoMethodCallHandler serves wifi_info and is told about the
 * current activity. A MobileInfoMethodCallHandler serves mobile_info, and an
 * AndroidNetworkMethodCallHandler serves android_network. The activity reaches the wifi handler
 * only if the engine attached first, because the activity callbacks do nothing while wifiHandler
 * is null.
 */
package xyz.velvira.galaxy.android_network;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

public final class AndroidNetworkPlugin implements FlutterPlugin, ActivityAware {

    private FlutterPluginBinding pluginBinding;

    /**
     * This is the only handler whose reference is kept, because the activity callbacks forward the
     * activity to it.
     */
    private WifiInfoMethodCallHandler wifiHandler;

    private MethodChannel wifiChannel;

    private MethodChannel mobileChannel;

    private MethodChannel networkChannel;

    /**
     * Gives the wifi handler the activity so that its permission checks run against the activity
     * rather than the application context.
     */
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        WifiInfoMethodCallHandler handler = this.wifiHandler;
        if (handler != null) {
            handler.setActivity(binding.getActivity());
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.pluginBinding = binding;
        Context applicationContext = binding.getApplicationContext();
        // The wifi and mobile handlers share the same application context, and the network handler
        // takes none.
        WifiInfoMethodCallHandler methodCallHandler = this.wifiHandler = new WifiInfoMethodCallHandler(applicationContext);
        MethodChannel wifiInfoChannel = new MethodChannel(binding.getBinaryMessenger(), "wifi_info");
        wifiInfoChannel.setMethodCallHandler(methodCallHandler);
        this.wifiChannel = wifiInfoChannel;
        MethodChannel mobileInfoChannel = new MethodChannel(binding.getBinaryMessenger(), "mobile_info");
        mobileInfoChannel.setMethodCallHandler(new MobileInfoMethodCallHandler(applicationContext));
        this.mobileChannel = mobileInfoChannel;
        MethodChannel networkChannel = new MethodChannel(binding.getBinaryMessenger(), "android_network");
        networkChannel.setMethodCallHandler(new AndroidNetworkMethodCallHandler());
        this.networkChannel = networkChannel;
    }

    @Override
    public void onDetachedFromActivity() {
        WifiInfoMethodCallHandler handler = this.wifiHandler;
        if (handler != null) {
            handler.setActivity(null);
        }
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        WifiInfoMethodCallHandler handler = this.wifiHandler;
        if (handler != null) {
            handler.setActivity(null);
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        this.pluginBinding = null;
        this.wifiHandler = null;
        MethodChannel wifiInfoChannel = this.wifiChannel;
        if (wifiInfoChannel != null) {
            wifiInfoChannel.setMethodCallHandler(null);
        }
        this.wifiChannel = null;
        MethodChannel mobileInfoChannel = this.mobileChannel;
        if (mobileInfoChannel != null) {
            mobileInfoChannel.setMethodCallHandler(null);
        }
        this.mobileChannel = null;
        MethodChannel networkChannel = this.networkChannel;
        if (networkChannel != null) {
            networkChannel.setMethodCallHandler(null);
        }
        this.networkChannel = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        WifiInfoMethodCallHandler handler = this.wifiHandler;
        if (handler != null) {
            handler.setActivity(binding.getActivity());
        }
    }
}
