/*
 * Drives the wifi_info and mobile_info channels end to end through AppHarness, backed by
 * Robolectric's shadowed ConnectivityManager, WifiManager and TelephonyManager. activeWifiNetwork
 * places a WifiInfo behind the active network's capabilities, connectionInfo sets WifiManager's
 * copy, and telephony() holds the operator, data type and cell list. Every call goes through
 * call(), which also checks that exactly one reply arrived. The tests then compare reply kinds,
 * error codes or the returned maps key by key. No permission is granted at the start of a test, so
 * the wifi tests grant one before reading.
 */
package xyz.velvira.galaxy.android_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import xyz.velvira.galaxy.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class AndroidNetworkPluginTest {

    /**
     * JUnit creates a new instance per test, so each test starts its own MainActivity.
     */
    private final AppHarness harness = new AppHarness();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRegistersThePluginAndDestroyDetachesIt() {
        // No location or nearby-wifi permission is granted yet, so wifi fails with its permission
        // code while mobile still succeeds.
        assertEquals("WIFI_PERMISSION_ERROR", call("wifi_info", "getWifiDetails").code);
        assertEquals("success", call("mobile_info", "getMobileNetwork").kind);

        // After destroy the channels have no handler left, and each call still gets exactly one
        // notImplemented reply.
        harness.controller.pause().stop().destroy();

        assertEquals("notImplemented", call("wifi_info", "getWifiDetails").kind);
        assertEquals("notImplemented", call("mobile_info", "getMobileNetwork").kind);
    }

    @Test
    public void unknownMethodsAndTheAndroidNetworkChannelAreNotImplemented() {
        // Each method is answered only on its own channel; swapping them, or using the
        // android_network channel, reaches no handler.
        assertEquals("notImplemented", call("wifi_info", "getMobileNetwork").kind);
        assertEquals("notImplemented", call("mobile_info", "getWifiDetails").kind);
        assertEquals("notImplemented", call("android_network", "getWifiDetails").kind);
        assertEquals("notImplemented", call("android_network", "getNetworkState").kind);
    }

    /** Android redacts the active network's WifiInfo; WifiManager fills what it lacks, the first read wins. */
    @Test
    public void wifiDetailsJoinTheActiveNetworkAndWifiManager() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The active network's copy has no SSID and the placeholder BSSID, but it does have real
        // speed, RSSI and frequency. WifiManager's copy fills the SSID and BSSID.
        activeWifiNetwork(wifiInfo(null, "02:00:00:00:00:00", 433, -58, 5180));
        connectionInfo(wifiInfo("Home", "aa:bb:cc:dd:ee:ff", 72, -70, 2437));

        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("ssid", "Home");
        expected.put("bssid", "aa:bb:cc:dd:ee:ff");
        // The value 433 comes from the active network, not WifiManager's 72, because the first
        // read wins where both have a value.
        expected.put("linkSpeedMbps", 433);
        expected.put("signalLevelDbm", -58);
        expected.put("frequencyMhz", 5180);
        // Channel 36 follows from 5180 MHz by the standard 5 GHz numbering: (5180 − 5000) / 5 =
        // 36.
        expected.put("channel", 36);
        assertEquals(expected, call("wifi_info", "getWifiDetails").map());
    }

    @Test
    public void wifiNeedsALocationOrOnSdk33NearbyWifiPermission() {
        connectionInfo(wifiInfo("Home", "aa:bb:cc:dd:ee:ff", 72, -70, 2437));
        // Without any permission the reply is an error rather than a map with empty values.
        AppHarness.Reply denied = call("wifi_info", "getWifiDetails");
        assertEquals("error", denied.kind);
        assertEquals("WIFI_PERMISSION_ERROR", denied.code);

        // The runtime SDK here is 35, so NEARBY_WIFI_DEVICES alone is enough, with no location
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        AppHarness.Reply granted = call("wifi_info", "getWifiDetails");
        assertEquals("success", granted.kind);
        assertEquals("Home", granted.map().get("ssid"));
    }

    /** The placeholders are cleaned on both reads: the active network's WifiInfo and WifiManager's. */
    @Test
    public void wifiPlaceholdersBecomeNull() {
        // Coarse location also unlocks wifi details.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The values -1 and -127 are WifiInfo's unknown link speed and invalid RSSI, and
        // 02:00:00:00:00:00 is the redacted BSSID. The same object feeds both sources, so neither
        // can fill in for the other.
        WifiInfo placeholders = wifiInfo(null, "02:00:00:00:00:00", -1, -127, 2412);
        activeWifiNetwork(placeholders);
        connectionInfo(placeholders);

        Map<String, Object> details = call("wifi_info", "getWifiDetails").map();
        assertNull(details.get("ssid"));
        assertNull(details.get("bssid"));
        assertNull(details.get("linkSpeedMbps"));
        assertNull(details.get("signalLevelDbm"));
    }

    @Test
    public void frequencyMapsToItsChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The expected pairs follow the standard channel numbering: (2437 − 2407) / 5 = 6, 2484 is
        // the special channel 14, (5180 − 5000) / 5 = 36, and in the 6 GHz band (5955 − 5950) / 5
        // = 1.
        int[][] frequencyToChannel = {{2437, 6}, {2484, 14}, {5180, 36}, {5955, 1}};
        for (int[] pair : frequencyToChannel) {
            // No active network is set here, so WifiManager's info alone supplies the details, and
            // each iteration replaces it.
            connectionInfo(wifiInfo("Home", null, 72, -70, pair[0]));
            assertEquals("frequency " + pair[0], pair[1], call("wifi_info", "getWifiDetails").map().get("channel"));
        }
        // A frequency of 3000 MHz lies in no band, so the channel is null while the raw frequency
        // is still reported.
        connectionInfo(wifiInfo("Home", null, 72, -70, 3000));
        Map<String, Object> outOfBand = call("wifi_info", "getWifiDetails").map();
        assertEquals(3000, outOfBand.get("frequencyMhz"));
        assertNull(outOfBand.get("channel"));
    }

    /** The registered cell is read even when another one is listed first. */
    @Test
    public void mobileNetworkOnARegisteredLteCell() {
        // The operator string splits after three digits, so "310260" gives mcc 310 and mnc 260.
        telephony().setNetworkOperator("310260");
        telephony().setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The unregistered cell at -120 is listed first, and the registered one at -90 must be the
        // one reported.
        telephony().setAllCellInfo(Arrays.asList(lteCell(false, lteSignal(-120)), lteCell(true, lteSignal(-90))));

        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("type", "NETWORK_TYPE_LTE");
        expected.put("mcc", 310);
        expected.put("mnc", 260);
        expected.put("signalStrengthDbm", -90);
        // For LTE the ASU level is RSRP + 140: -90 + 140 = 50.
        expected.put("asuLevel", 50);
        expected.put("signalBars", 3);
        expected.put("maxSignalBars", 4);
        expected.put("isMetered", true);
        expected.put("isRoaming", false);
        assertEquals(expected, call("mobile_info", "getMobileNetwork").map());
    }

    @Test
    public void mobileNetworkWithNothingKnownIsNull() {
        // With no operator, network type or cells the reply is still a success, carrying null
        // rather than an error.
        AppHarness.Reply reply = call("mobile_info", "getMobileNetwork");
        assertEquals("success", reply.kind);
        assertNull(reply.value);
    }

    /** No source gives a level (SignalStrength absent, the cell's level unavailable): bars come from dBm. */
    @Test
    public void signalBarsFollowDbmThresholdsWhenNoLevelIsKnown() {
        // The pairs pin the thresholds: -65 and above give 4 bars, down to -75 give 3, down to -85
        // give 2, down to -95 give 1, and anything lower gives 0. Each boundary is tested on both
        // sides.
        int[][] dbmToBars = {{-65, 4}, {-66, 3}, {-75, 3}, {-76, 2}, {-85, 2}, {-86, 1}, {-95, 1}, {-96, 0}};
        for (int[] pair : dbmToBars) {
            CellSignalStrengthLte signal = lteSignal(pair[0]);
            // Reflection writes Integer.MAX_VALUE, the platform's unavailable value, into the
            // private level field, so no level is known and bars must come from dBm.
            ReflectionHelpers.setField(signal, "mLevel", Integer.MAX_VALUE);
            telephony().setAllCellInfo(List.of(lteCell(true, signal)));

            Map<String, Object> network = call("mobile_info", "getMobileNetwork").map();
            assertEquals("dBm " + pair[0], pair[0], network.get("signalStrengthDbm"));
            assertEquals("dBm " + pair[0], pair[1], network.get("signalBars"));
            assertEquals(4, network.get("maxSignalBars"));
        }
    }

    /**
     * Requiring a count of exactly 1 makes a missing or doubled reply fail the test, not only a
     * wrong one.
     */
    private AppHarness.Reply call(String channel, String method) {
        AppHarness.Reply reply = harness.call(channel, method, null);
        assertEquals(channel + " " + method + " replies once", 1, reply.count);
        return reply;
    }

    /** A null SSID stays unset, so getSSID() gives "<unknown ssid>" as Android's redacted copies do; a set one comes back quoted. */
    private static WifiInfo wifiInfo(String ssid, String bssid, int linkSpeed, int rssi, int frequency) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setLinkSpeed(linkSpeed);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setFrequency(frequency);
        return info;
    }

    /**
     * The info is marked CONNECTED on TYPE_WIFI before the capabilities are registered under the
     * network that getActiveNetwork() then returns.
     */
    private void activeWifiNetwork(WifiInfo transportInfo) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // The capabilities carry the WIFI transport and the given WifiInfo as their transport
        // info.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).setTransportInfo(transportInfo);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private void connectionInfo(WifiInfo info) {
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    private org.robolectric.shadows.ShadowTelephonyManager telephony() {
        return shadowOf(app.getSystemService(TelephonyManager.class));
    }

    private static CellSignalStrengthLte lteSignal(int rsrp) {
        return CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build();
    }

    private static CellInfo lteCell(boolean registered, CellSignalStrengthLte signal) {
        return CellInfoLteBuilder.newBuilder().setRegistered(registered).setCellSignalStrength(signal).build();
    }
}
