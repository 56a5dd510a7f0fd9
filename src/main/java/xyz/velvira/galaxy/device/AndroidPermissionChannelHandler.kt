/*
 * Routes Flutter method-channel calls on an accessibility channel and an OEM diagnostics channel
 * to a lazily fetched host, and answers each call through its channel result. Accessibility calls
 * either report whether the service is enabled or open the system settings screen. OEM calls
 * answer system-package checks and battery capture toggles directly, and hand the battery request
 * to an injected function. Battery reads run on runInBackground and are delivered through
 * postResult. The host's identity is checked again at each hop, so a host that has gone or been
 * replaced yields an "engine_detached" unavailable payload instead of a stale read.
 */
package xyz.velvira.galaxy.device

import android.app.Activity
import android.content.Intent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * runInBackground and postResult return false when they could not schedule the block, and
 * readInBackground turns that into an unavailable payload. The default
 * requestBatteryNoRestrictions replies at once with an "activity_unavailable" status, without
 * touching the host.
 */
class AndroidPermissionChannelHandler(
    private val hostProvider: () -> AndroidPermissionHost?,
    private val activityProvider: () -> Activity?,
    private val runInBackground: (() -> Unit) -> Boolean,
    private val postResult: (() -> Unit) -> Boolean,
    private val requestBatteryNoRestrictions: (MethodChannel.Result) -> Unit = { result ->
        result.success(
            BatteryNoRestrictionsStatus.unavailable(
                detail = "activity_unavailable",
                diagnosticCode = "activity_unavailable",
            ).toPayload(),
        )
    },
) {
    companion object {
        const val OEM_CHANNEL = "xyz.velvira.galaxy/oem_permission_diagnostics"
        const val ACCESSIBILITY_CHANNEL = "xyz.velvira.galaxy/accessibility_permission"
        const val IS_SYSTEM_PACKAGE_METHOD = "isSystemPackage"
        const val PACKAGE_NAME_ARGUMENT = "packageName"
        const val READ_BATTERY_DIAGNOSTICS_METHOD = "readBatteryNoRestrictionsDiagnostics"
        const val REQUEST_BATTERY_METHOD = "requestBatteryNoRestrictions"
        const val READ_BATTERY_METHOD = "readBatteryNoRestrictions"
        const val START_BATTERY_CAPTURE_METHOD = "startBatteryNoRestrictionsCapture"
        const val CLEAR_BATTERY_CAPTURE_METHOD = "clearBatteryNoRestrictionsCapture"
        const val READ_ACCESSIBILITY_METHOD = "isAccessibilityServiceEnabled"
        const val OPEN_ACCESSIBILITY_SETTINGS_METHOD = "openAccessibilitySettings"
    }

    fun handleAccessibilityCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // A missing host and an exception from the host both reply null, so the Dart side gets
            // a null value rather than a channel error.
            READ_ACCESSIBILITY_METHOD -> result.success(runCatching { hostProvider()?.isAccessibilityServiceEnabled() }.getOrNull())

            // Replies false when no activity is attached, or when startActivity throws, for
            // example when no settings activity resolves the intent.
            OPEN_ACCESSIBILITY_SETTINGS_METHOD -> result.success(openAccessibilitySettings())

            else -> result.notImplemented()
        }
    }

    fun handleOemCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // Replies false for a missing or blank package name, and null when the host is missing
            // or throws.
            IS_SYSTEM_PACKAGE_METHOD -> result.success(readSystemPackage(call))

            READ_BATTERY_METHOD -> readInBackground(result) { host -> host.readBatteryNoRestrictions() }

            READ_BATTERY_DIAGNOSTICS_METHOD -> readInBackground(result) { host ->
                host.readBatteryNoRestrictionsDiagnostics()
            }

            REQUEST_BATTERY_METHOD -> requestBatteryNoRestrictions(result)

            // A missing host answers false; the capture toggles run synchronously on the calling
            // thread.
            START_BATTERY_CAPTURE_METHOD -> result.success(
                hostProvider()?.startBatteryNoRestrictionsCapture() ?: false,
            )

            CLEAR_BATTERY_CAPTURE_METHOD -> result.success(
                hostProvider()?.clearBatteryNoRestrictionsCapture() ?: false,
            )

            else -> result.notImplemented()
        }
    }

    private fun readInBackground(
        result: MethodChannel.Result,
        readMap: (AndroidPermissionHost) -> Map<String, Any?>,
    ) {
        // Each call gets its own gate, so the several fallback paths below can call responder
        // without sending two replies to one result.
        val gate = BatteryNoRestrictionsTerminalGate()
        // Only the first payload that passes the gate reaches the result.
        val responder: (Map<String, Any?>) -> Unit = { payload ->
            if (gate.tryFinish()) {
                result.success(payload)
            }
        }
        // The host is captured once, and later checks compare by reference (!==), so a newly
        // attached host instance counts as detached for this read.
        val host = hostProvider()
        if (host == null) {
            responder(unavailableBatteryModePayload("engine_detached"))
            return
        }
        // Trace: host present, scheduling accepted, read succeeds, host unchanged at delivery →
        // the map from readMap is sent; host swapped before delivery → "engine_detached".
        val accepted =
            runInBackground {
                val payload =
                    if (hostProvider() !== host) {
                        unavailableBatteryModePayload("engine_detached")
                    } else {
                        // runCatching catches any Throwable from the host read, so the channel
                        // always gets a payload rather than an error.
                        runCatching { readMap(host) }.getOrElse {
                            unavailableBatteryModePayload("native_exception")
                        }
                    }
                val posted =
                    postResult {
                        // The host may detach between the background read and delivery, so
                        // identity is checked again on the posting side.
                        if (hostProvider() !== host) {
                            responder(unavailableBatteryModePayload("engine_detached"))
                        } else {
                            responder(payload)
                        }
                    }
                // When posting fails, the fallback reply is sent from the background thread
                // itself.
                if (!posted) {
                    responder(unavailableBatteryModePayload("engine_detached"))
                }
            }
        // A rejected schedule is split by the current host: gone now gives "engine_detached",
        // still present gives "reader_unavailable".
        if (!accepted) {
            responder(
                unavailableBatteryModePayload(
                    if (hostProvider() == null) "engine_detached" else "reader_unavailable",
                ),
            )
        }
    }

    private fun readSystemPackage(call: MethodCall): Boolean? {
        // A non-String argument makes call.argument throw, and runCatching maps that to the same
        // false as a missing or blank name.
        val packageName =
            runCatching { call.argument<String>(PACKAGE_NAME_ARGUMENT) }
                .getOrNull()
                ?.takeIf(String::isNotBlank)
                ?: return false
        return runCatching { hostProvider()?.isSystemPackage(packageName) }.getOrNull()
    }

    // The same string is used as both detail and diagnosticCode, so Dart can match on either.
    private fun unavailableBatteryModePayload(detail: String): Map<String, Any?> =
        BatteryNoRestrictionsStatus.unavailable(
            detail = detail,
            diagnosticCode = detail,
        ).toPayload()

    private fun openAccessibilitySettings(): Boolean {
        val activity = activityProvider() ?: return false
        return runCatching {
            activity.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
        }.isSuccess
    }
}
