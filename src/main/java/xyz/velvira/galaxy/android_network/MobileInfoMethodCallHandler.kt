/*
 * Answers the Flutter method-channel call "getMobileNetwork" by gathering facts about the cellular
 * data connection and replying with a map or null. onMethodCall calls getMobileNetworkInfo, which
 * picks a TelephonyManager for the default data subscription and reads network type, metering,
 * roaming and operator codes, then asks getSignalInfo for signal figures. Signal values come first
 * from the overall signal strength and then from the chosen cell, read by reflection through
 * invokeInt and filtered by sanitize helpers that turn sentinel or out-of-range numbers into null.
 * Telephony reads are wrapped so most failures become null or a default, and whatever still
 * escapes is reported by onMethodCall as an error.
 */
package xyz.velvira.galaxy.android_network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import xyz.velvira.galaxy.android_network.dto.MobileNetworkInfoDto

/**
 * Holds no state besides the context, so each call gathers everything afresh.
 */
class MobileInfoMethodCallHandler(private val context: Context) : MethodChannel.MethodCallHandler {

  /**
   * Both codes are null when the operator string is missing or shorter than five characters;
   * otherwise each is null on its own when its substring is not numeric.
   */
  data class ParsedOperator(val mcc: Int?, val mnc: Int?)

  /**
   * maxSignalBars is set to 4 exactly when signalBars is non-null, and null otherwise.
   */
  data class SignalInfo(
        val signalStrengthDbm: Int?,
        val asuLevel: Int?,
        val signalBars: Int?,
        val maxSignalBars: Int?
  )

  @SuppressLint("MissingPermission")
  private fun getMobileNetworkInfo(): MobileNetworkInfoDto? {
    /**
     * With no telephony service the reply is null rather than an error.
     */
    val tm = context.getSystemService(TelephonyManager::class.java) ?: return null

    // Connectivity manager for the metered check
    val cm = context.getSystemService(ConnectivityManager::class.java) ?: return null

    /**
     * If this static lookup throws, the invalid id makes the plain manager be used below.
     */
    val defaultSubId =
          try {
                SubscriptionManager.getDefaultDataSubscriptionId()
          } catch (_: Throwable) {
                SubscriptionManager.INVALID_SUBSCRIPTION_ID
          }

    // Best-effort: use subscription-specific TelephonyManager when available.
    val stm =
          if (defaultSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                try {
                      tm.createForSubscriptionId(defaultSubId)
                } catch (_: Throwable) {
                      tm
                }
          } else tm

    /**
     * A failed read falls back to the unknown type, which mapNetworkTypeToName turns into
     * NETWORK_TYPE_UNSPECIFIED.
     */
    val dataNetworkType = runCatching { stm.dataNetworkType }.getOrDefault(TelephonyManager.NETWORK_TYPE_UNKNOWN)

    val networkTypeName = mapNetworkTypeToName(dataNetworkType)

    // Best-effort "likely metered"
    val likelyMetered = cm.isActiveNetworkMetered

    // Best-effort roaming
    val isRoaming: Boolean? =
          try {
                // Only SecurityException is caught here and in the operator reads; any other
                // exception propagates to onMethodCall.
                stm.isNetworkRoaming
          } catch (_: SecurityException) {
                null
          }

    val networkOperator: String? =
          try {
                stm.networkOperator
          } catch (_: SecurityException) {
                null
          }

    /**
     * For example "310260" gives mcc 310 and mnc 260.
     */
    val parsedNetOp = parseOperator(networkOperator)
    var mcc = parsedNetOp.mcc
    var mnc = parsedNetOp.mnc

    // Fallback: SIM operator
    if (mcc == null || mnc == null) {
          val simOperator: String? =
                try {
                      stm.simOperator
                } catch (_: SecurityException) {
                      null
                }
          val parsedSimOp = parseOperator(simOperator)
          if (mcc == null) mcc = parsedSimOp.mcc
          if (mnc == null) mnc = parsedSimOp.mnc
    }

    val signal = getSignalInfo(stm)

    val dto =
          MobileNetworkInfoDto(
                type = networkTypeName,
                mcc = mcc,
                mnc = mnc,
                isMetered = likelyMetered,
                isRoaming = isRoaming,
                signalStrengthDbm = signal.signalStrengthDbm,
                asuLevel = signal.asuLevel,
                signalBars = signal.signalBars,
                maxSignalBars = signal.maxSignalBars,
          )

    // Minimal-information-safe: if type is unspecified AND all other optional values are null,
    // return null instead of an object wrapper.
    val isUnspecified = dto.type == "NETWORK_TYPE_UNSPECIFIED"
    /**
     * isMetered and isRoaming are not part of this test, so an unspecified type with no codes and
     * no signal yields null even when those two are known.
     */
    return if (isUnspecified &&
              dto.mcc == null &&
              dto.mnc == null &&
              dto.signalStrengthDbm == null &&
              dto.asuLevel == null &&
              dto.signalBars == null &&
              dto.maxSignalBars == null
    ) {
          null
    } else dto
  }

  @SuppressLint("MissingPermission")
  private fun getSignalInfo(stm: TelephonyManager): SignalInfo {
    val signalStrength = getSignalStrengthCompat(stm)
    val registeredCellSignalStrength = getRegisteredCellSignalStrengthCompat(stm)

    // Readings from the overall signal strength take priority; the registered cell's readings
    // below only fill gaps.
    var signalBars = sanitizeBars(signalStrength?.let { invokeInt(it, "getLevel") })
    var signalStrengthDbm = sanitizeDbm(signalStrength?.let { invokeInt(it, "getDbm") })
    var asuLevel = sanitizeAsu(signalStrength?.let { invokeInt(it, "getAsuLevel") })

    val registeredLevel = sanitizeBars(registeredCellSignalStrength?.let { invokeInt(it, "getLevel") })
    val registeredDbm = sanitizeDbm(registeredCellSignalStrength?.let { invokeInt(it, "getDbm") })
    val registeredAsu = sanitizeAsu(registeredCellSignalStrength?.let { invokeInt(it, "getAsuLevel") })

    if (signalBars == null) signalBars = registeredLevel
    if (signalStrengthDbm == null) signalStrengthDbm = registeredDbm
    if (asuLevel == null) asuLevel = registeredAsu

    // Bars are derived from dBm only when no source reported a level, e.g. -80 dBm gives 2.
    if (signalBars == null && signalStrengthDbm != null) {
          signalBars = dbmToBars(signalStrengthDbm)
    }

    // 4 matches the ceiling used by sanitizeBars and dbmToBars.
    val maxSignalBars = if (signalBars != null) 4 else null

    return SignalInfo(
          signalStrengthDbm = signalStrengthDbm,
          asuLevel = asuLevel,
          signalBars = signalBars,
          maxSignalBars = maxSignalBars,
    )
  }

  /**
   * getMethod finds only public methods; lookup, access or invocation failures all become null, as
   * does a non-numeric result, and other Number types are truncated with toInt.
   */
  private fun invokeInt(target: Any, methodName: String): Int? {
        return runCatching {
                    val m = target.javaClass.getMethod(methodName)
                    val v = m.invoke(target)
                    when (v) {
                          is Int -> v
                          is Number -> v.toInt()
                          else -> null
                    }
              }
              .getOrNull()
  }

  /**
   * Int.MAX_VALUE is treated as "not available"; only -200 to -1 passes, so -110 is kept while 0
   * and -250 become null.
   */
  private fun sanitizeDbm(value: Int?): Int? {
        if (value == null) return null
        if (value == Int.MAX_VALUE) return null
        if (value >= 0) return null
        if (value < -200) return null
        return value
  }

  /**
   * Accepts any non-negative value other than the Int.MAX_VALUE marker.
   */
  private fun sanitizeAsu(value: Int?): Int? {
        if (value == null) return null
        if (value == Int.MAX_VALUE) return null
        if (value < 0) return null
        return value
  }

  /**
   * Out-of-range levels are clamped rather than dropped, so 6 becomes 4.
   */
  private fun sanitizeBars(value: Int?): Int? {
        if (value == null) return null
        if (value == Int.MAX_VALUE) return null
        if (value < 0) return null
        return value.coerceAtMost(4)
  }

  /**
   * Returns the platform object untyped so getSignalInfo can read it reflectively either way; any
   * failure gives null.
   */
  @SuppressLint("MissingPermission")
  private fun getSignalStrengthCompat(stm: TelephonyManager): Any? {
    // API 28+: direct public API.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          return runCatching {
                      stm.signalStrength
                }
                .getOrNull()
    }

    // Below API 28: attempt to use the non-public API via reflection (may fail at runtime).
    return runCatching {
                val m = stm.javaClass.getMethod("getSignalStrength")
                m.invoke(stm)
          }
          .getOrNull()
  }

  @SuppressLint("MissingPermission")
  private fun getRegisteredCellSignalStrengthCompat(stm: TelephonyManager): Any? {
    // A failure or a missing list leaves cellInfos null, which ends with a null result below.
    val cellInfos =
          runCatching {
                      stm.allCellInfo
                }
                .getOrNull()

    // Prefers a registered cell and otherwise takes the first listed one; an empty list gives
    // null.
    val registered = cellInfos?.firstOrNull { it.isRegistered } ?: cellInfos?.firstOrNull()
    if (registered == null) return null

    // Invoke CellInfo.getCellSignalStrength() via reflection.
    return runCatching {
                // The method is looked up on the runtime class of the cell, so the concrete
                // subclass's version is called.
                val m = registered.javaClass.getMethod("getCellSignalStrength")
                m.invoke(registered)
          }
          .getOrNull()
  }

  /**
   * Bounds are inclusive: -65 gives 4, -95 gives 1 and -96 gives 0.
   */
  private fun dbmToBars(dbm: Int): Int {
    // Rough thresholds for a 0..4 UI bar count.
    return when {
          dbm >= -65 -> 4
          dbm >= -75 -> 3
          dbm >= -85 -> 2
          dbm >= -95 -> 1
          else -> 0
    }
  }

  /**
   * Examples: "23415" gives 234 and 15, "4401" is too short and gives nulls, "310AB" gives 310 and
   * null.
   */
  private fun parseOperator(operator: String?): ParsedOperator {
    if (operator.isNullOrEmpty()) return ParsedOperator(null, null)

    // Commonly: MCC = 3 digits, MNC = remaining 2 or 3 digits.
    if (operator.length < 5) return ParsedOperator(null, null)

    val mccStr = operator.substring(0, 3)
    val mcc = mccStr.toIntOrNull()

    val mncStr = operator.substring(3)
    val mnc = mncStr.toIntOrNull()

    return ParsedOperator(mcc, mnc)
  }

  /**
   * Both unknown and unmatched values map to NETWORK_TYPE_UNSPECIFIED, the name the null check in
   * getMobileNetworkInfo looks for.
   */
  private fun mapNetworkTypeToName(networkType: Int): String =
        when (networkType) {
          TelephonyManager.NETWORK_TYPE_UNKNOWN -> "NETWORK_TYPE_UNSPECIFIED"
          TelephonyManager.NETWORK_TYPE_GPRS -> "NETWORK_TYPE_GPRS"
          TelephonyManager.NETWORK_TYPE_EDGE -> "NETWORK_TYPE_EDGE"
          TelephonyManager.NETWORK_TYPE_UMTS -> "NETWORK_TYPE_UMTS"
          TelephonyManager.NETWORK_TYPE_HSDPA -> "NETWORK_TYPE_HSDPA"
          TelephonyManager.NETWORK_TYPE_HSUPA -> "NETWORK_TYPE_HSUPA"
          TelephonyManager.NETWORK_TYPE_HSPA -> "NETWORK_TYPE_HSPA"
          TelephonyManager.NETWORK_TYPE_CDMA -> "NETWORK_TYPE_CDMA"
          TelephonyManager.NETWORK_TYPE_EVDO_0 -> "NETWORK_TYPE_EVDO_0"
          TelephonyManager.NETWORK_TYPE_EVDO_A -> "NETWORK_TYPE_EVDO_A"
          TelephonyManager.NETWORK_TYPE_EVDO_B -> "NETWORK_TYPE_EVDO_B"
          TelephonyManager.NETWORK_TYPE_1xRTT -> "NETWORK_TYPE_1XRTT"
          TelephonyManager.NETWORK_TYPE_IDEN -> "NETWORK_TYPE_IDEN"
          TelephonyManager.NETWORK_TYPE_LTE -> "NETWORK_TYPE_LTE"
          TelephonyManager.NETWORK_TYPE_EHRPD -> "NETWORK_TYPE_EHRPD"
          TelephonyManager.NETWORK_TYPE_HSPAP -> "NETWORK_TYPE_HSPAP"
          TelephonyManager.NETWORK_TYPE_GSM -> "NETWORK_TYPE_GSM"
          TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "NETWORK_TYPE_TD_SCDMA"
          TelephonyManager.NETWORK_TYPE_IWLAN -> "NETWORK_TYPE_IWLAN"
          19 -> "NETWORK_TYPE_LTE" // LTE carrier aggregation, reported as LTE
          TelephonyManager.NETWORK_TYPE_NR -> "NETWORK_TYPE_NR"
          else -> "NETWORK_TYPE_UNSPECIFIED"
        }

  /**
   * Only "getMobileNetwork" is handled; a null result is sent as a successful null, and any
   * Throwable while gathering becomes a MOBILE_ERROR carrying the exception message.
   */
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "getMobileNetwork" -> {
            try {
                  val dto = getMobileNetworkInfo()
                  result.success(dto?.toMap())
            } catch (e: Throwable) {
                  result.error("MOBILE_ERROR", e.message, null)
            }
          }
      else -> result.notImplemented()
    }
  }
}
