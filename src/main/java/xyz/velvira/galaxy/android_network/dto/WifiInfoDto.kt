/*
 * Holds one Wi-Fi connection snapshot with every field nullable, and toMap turns it into a map
 * keyed by the companion's string constants.
 */
package xyz.velvira.galaxy.android_network.dto

data class WifiInfoDto(
    val ssid: String?,
    val bssid: String?,
    val linkSpeedMbps: Int?,
    val signalLevelDbm: Int?,
    val frequencyMhz: Int?,
    val channel: Int?,
) {
    /**
     * Always yields all six keys, in this order; an unknown value such as a null ssid stays
     * present as a null entry.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        KEY_SSID to ssid,
        KEY_BSSID to bssid,
        KEY_LINK_SPEED_MBPS to linkSpeedMbps,
        KEY_SIGNAL_LEVEL_DBM to signalLevelDbm,
        KEY_FREQUENCY_MHZ to frequencyMhz,
        KEY_CHANNEL to channel,
    )

    companion object {
        const val KEY_SSID = "ssid"
        const val KEY_BSSID = "bssid"
        const val KEY_LINK_SPEED_MBPS = "linkSpeedMbps"
        const val KEY_SIGNAL_LEVEL_DBM = "signalLevelDbm"
        const val KEY_FREQUENCY_MHZ = "frequencyMhz"
        const val KEY_CHANNEL = "channel"
    }
}
