/*
 * Holds one snapshot of mobile network readings, each of them nullable, and flattens it with toMap
 * into a map keyed by the companion's string constants.
 */
package xyz.velvira.galaxy.android_network.dto

data class MobileNetworkInfoDto(
    val type: String?,
    val mcc: Int?,
    val mnc: Int?,
    val signalStrengthDbm: Int?,
    val asuLevel: Int?,
    val signalBars: Int?,
    val maxSignalBars: Int?,
    val isMetered: Boolean?,
    val isRoaming: Boolean?,
) {
    /**
     * Each call builds a new map with all nine keys, in declaration order; a null field still
     * appears as a key mapped to null, never as a missing key.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        KEY_TYPE to type,
        KEY_MCC to mcc,
        KEY_MNC to mnc,
        KEY_SIGNAL_STRENGTH_DBM to signalStrengthDbm,
        KEY_ASU_LEVEL to asuLevel,
        KEY_SIGNAL_BARS to signalBars,
        KEY_MAX_SIGNAL_BARS to maxSignalBars,
        KEY_IS_METERED to isMetered,
        KEY_IS_ROAMING to isRoaming,
    )

    /**
     * Readers of the map can use these constants instead of repeating the literal keys.
     */
    companion object {
        const val KEY_TYPE = "type"
        const val KEY_MCC = "mcc"
        const val KEY_MNC = "mnc"
        const val KEY_SIGNAL_STRENGTH_DBM = "signalStrengthDbm"
        const val KEY_ASU_LEVEL = "asuLevel"
        const val KEY_SIGNAL_BARS = "signalBars"
        const val KEY_MAX_SIGNAL_BARS = "maxSignalBars"
        const val KEY_IS_METERED = "isMetered"
        const val KEY_IS_ROAMING = "isRoaming"
    }
}
