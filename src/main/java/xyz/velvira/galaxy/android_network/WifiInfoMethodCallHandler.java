/*
 * Answers the getWifiDetails call on a Flutter method channel with a map that describes the
 * current Wi-Fi connection. handleGetWifiDetails first checks the location and nearby-device
 * permissions. getWifiDetailsInternal then reads a WifiInfo, cleans each value and may retry
 * missing values through WifiManager. The result is packed into a WifiInfoDto and sent as its map,
 * or it is reported as a channel error.
 */
package xyz.velvira.galaxy.android_network;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Locale;

import kotlin.text.StringsKt;

import xyz.velvira.galaxy.android_network.dto.WifiInfoDto;

public final class WifiInfoMethodCallHandler implements MethodChannel.MethodCallHandler {

    private final Context applicationContext;

    private Activity activity;

    public WifiInfoMethodCallHandler(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Maps a centre frequency in MHz to its 802.11 channel for the 2.4, 5 and 6 GHz bands. For
     * example, 2437 gives 6, 2484 gives 14, 5180 gives 36 and 5955 gives 1. Any other frequency returns
     * null.
     */
    private final Integer frequencyToChannel(int frequency) {
        // This check must come before the 2.4 GHz range: 2484 lies inside that range, where the
        // formula would give (2484 - 2407) / 5 = 15.
        if (frequency == 2484) return 14;
        if (2412 <= frequency && frequency < 2485) return (frequency - 2407) / 5;
        if (5000 <= frequency && frequency < 5901) return (frequency - 5000) / 5;
        if (5950 <= frequency && frequency < 7126) return (frequency - 5950) / 5;

        return null;
    }

    /**
     * The permission flags only gate the WifiManager fallback, and the primary read always
     * happens. A null at any step (no ConnectivityManager, no active network or no capabilities)
     * just leaves the Wi-Fi info null.
     */
    private final WifiInfoDto getWifiDetailsInternal(boolean hasCoarse, boolean hasFine, boolean hasNearby) {
        ConnectivityManager maybeCM = this.applicationContext.getSystemService(ConnectivityManager.class);
        Network maybeNetwork = maybeCM != null ? maybeCM.getActiveNetwork() : null;
        NetworkCapabilities maybeCaps = null;
        if (maybeNetwork != null && maybeCM != null) maybeCaps = maybeCM.getNetworkCapabilities(maybeNetwork);

        WifiInfo maybeWi = null;

        // From Android Q the WifiInfo comes from the active network's transport info and stays
        // null when that info is not a WifiInfo. Older versions ask WifiManager directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TransportInfo ti = null;
            if (maybeCaps != null) ti = maybeCaps.getTransportInfo();
            maybeWi = ti instanceof WifiInfo ? (WifiInfo) ti : null;
        } else {
            Object wifiService = this.applicationContext.getSystemService(Context.WIFI_SERVICE);
            WifiManager wifiManager = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
            if (wifiManager != null) {
                maybeWi = wifiManager.getConnectionInfo();
            }
        }

        String ssid = WifiInfoMethodCallHandler.sanitizeSsid(maybeWi != null ? maybeWi.getSSID() : null);
        String bssid = WifiInfoMethodCallHandler.sanitizeBssid(maybeWi != null ? maybeWi.getBSSID() : null);
        Integer speed = maybeWi != null ? maybeWi.getLinkSpeed() : null;
        Integer signalDbm = null;
        // The unknown link-speed sentinel becomes null so that the fallback below can try to fill
        // it.
        if (speed != null && speed == WifiInfo.LINK_SPEED_UNKNOWN) {
            speed = null;
        }
        if (maybeWi != null) {
            signalDbm = maybeWi.getRssi();
        }
        // An RSSI of -127 is likewise treated as no reading.
        if (signalDbm != null && signalDbm == -127) {
            signalDbm = null;
        }
        // getFrequency returns a primitive, so frequency is null only when no WifiInfo was found.
        Integer frequency = maybeWi != null ? maybeWi.getFrequency() : null;

        // Runs only when the SSID or speed is still missing and some location or nearby permission
        // was granted. It fills only the fields that are still null and applies the same cleaning.
        // Below Q it repeats the same WifiManager read.
        if ((ssid == null || speed == null) && (hasCoarse || hasFine || hasNearby)) {
            try {
                Object fallbackService = this.applicationContext.getSystemService(Context.WIFI_SERVICE);
                WifiManager fallbackManager = fallbackService instanceof WifiManager ? (WifiManager) fallbackService : null;
                WifiInfo fallbackWi = null;
                if (fallbackManager != null) {
                    fallbackWi = fallbackManager.getConnectionInfo();
                }
                if (ssid == null) {
                    ssid = WifiInfoMethodCallHandler.sanitizeSsid(fallbackWi != null ? fallbackWi.getSSID() : null);
                }
                if (bssid == null) {
                    bssid = WifiInfoMethodCallHandler.sanitizeBssid(fallbackWi != null ? fallbackWi.getBSSID() : null);
                }
                if (speed == null) {
                    Integer fallbackSpeed = fallbackWi != null ? fallbackWi.getLinkSpeed() : null;
                    speed = fallbackSpeed != null && fallbackSpeed != WifiInfo.LINK_SPEED_UNKNOWN ? fallbackSpeed : null;
                }
                if (signalDbm == null) {
                    Integer fallbackRssi = fallbackWi != null ? fallbackWi.getRssi() : null;
                    signalDbm = fallbackRssi != null && fallbackRssi != -127 ? fallbackRssi : null;
                }
                if (frequency == null) {
                    frequency = fallbackWi != null ? fallbackWi.getFrequency() : null;
                }
            } catch (java.lang.Exception ignored) {
                // Keep whatever was read from the primary source
            }
        }

        // A frequency outside the known bands, such as 0, leaves the channel null while the
        // frequency is still reported.
        Integer channel = frequency != null ? this.frequencyToChannel(frequency) : null;

        return new WifiInfoDto(ssid, bssid, speed, signalDbm, frequency, channel);
    }

    /**
     * Trims the value and returns null for empty input or for either of the two placeholder
     * addresses, matched case-insensitively. Otherwise it keeps the trimmed text in its original
     * case.
     */
    private static final String sanitizeBssid(String raw) {
        if (raw == null) return null;
        String r = StringsKt.trim(raw).toString();
        if (r.length() == 0) return null;
        String lower = r.toLowerCase(Locale.ROOT);
        if (!lower.equals("02:00:00:00:00:00")
                && !lower.equals("00:00:00:00:00:00")) {
            return r;
        }

        return null;
    }

    /**
     * The unknown marker is compared before trimming, so a padded form of it is not caught here.
     * Leading quotes are then skipped from the start and trailing quotes from the end. For "\"My
     * Net\"", start moves from 0 to 1, end moves from 7 to 6, and the result is My Net, with any
     * quotes inside kept.
     */
    private static final String sanitizeSsid(String raw) {
        if (raw == null || raw.equals("<unknown ssid>")) return null;
        String t = StringsKt.trim(raw).toString();
        if (t.length() == 0) return null;
        // Strip surrounding double quotes
        int start = 0;
        int end = t.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            char current = t.charAt(!startFound ? start : end);
            boolean isQuote = current == '"';
            if (!startFound) {
                if (!isQuote) {
                    startFound = true;
                } else {
                    start++;
                }
                continue;
            }
            if (!isQuote) {
                break;
            }
            end--;
        }
        return t.subSequence(start, end + 1).toString();
    }

    /**
     * Before API 33 only the two location permissions count, and from 33 NEARBY_WIFI_DEVICES also
     * satisfies the check. If none is granted, the call gets WIFI_PERMISSION_ERROR and nothing is
     * read.
     */
    private final void handleGetWifiDetails(MethodChannel.Result result) {
        try {
            boolean hasCoarse = this.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
            boolean hasFine = this.hasPermission("android.permission.ACCESS_FINE_LOCATION");
            boolean hasNearby = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? this.hasPermission("android.permission.NEARBY_WIFI_DEVICES") : false;
            boolean hasAnyRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? hasCoarse || hasFine || hasNearby : hasCoarse || hasFine;
            if (!hasAnyRequired) {
                result.error("WIFI_PERMISSION_ERROR", "WiFi permissions are not granted", null);
                return;
            }

            WifiInfoDto wifiInfo = this.getWifiDetailsInternal(hasCoarse, hasFine, hasNearby);
            result.success(wifiInfo.toMap());
        } catch (java.lang.SecurityException e) {
            result.error("WIFI_PERMISSION_ERROR", "WiFi permissions are not granted: " + e.getMessage(), null);
        } catch (java.lang.Exception e) {
            result.error("WIFI_ERROR", "Failed to get WiFi details: " + e.getMessage(), null);
        }
    }

    private final boolean hasPermission(java.lang.String permission) {
        Context cx = this.activity != null ? this.activity : this.applicationContext;
        return cx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Any other method name, including null, gets notImplemented.
        String method = call.method;
        if ("getWifiDetails".equals(method)) {
            this.handleGetWifiDetails(result);
        } else {
            result.notImplemented();
        }
    }

    /**
     * The plugin calls this on activity attach, reattach and detach, and null is allowed.
     */
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }
}
