/*
 * Keeps one time-limited capture window in private SharedPreferences, so that a battery mode seen
 * during the window can be tied to the package that opened it. startCapture writes a fresh random
 * token, the target package and a five-minute window, and wipes any earlier observation.
 * saveObservedMode stamps a mode with the current token while the window is open. readObservedMode
 * returns that mode only if token, package and timestamp all still match the open window. A new
 * capture therefore invalidates older observations, and once the window closes nothing can be
 * read. Writes use apply, so the in-memory values change at once and the disk write happens
 * asynchronously.
 */
package xyz.velvira.galaxy.device

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class OemBatteryModeObservationStore(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(LEGACY_PREFERENCES_NAME, Context.MODE_PRIVATE)

    data class Capture(
        val token: String,
        val targetPackage: String,
        val startedAt: Long,
        val until: Long,
    )

    data class ObservedMode(
        val mode: String,
        val observedAt: Long,
    )

    fun startCapture(packageName: String) {
        val now = System.currentTimeMillis()
        preferences.edit()
            .putString(KEY_CAPTURE_TOKEN, UUID.randomUUID().toString())
            .putString(KEY_TARGET_PACKAGE, packageName)
            .putLong(KEY_CAPTURE_STARTED_AT, now)
            .putLong(KEY_CAPTURE_UNTIL, now + CAPTURE_WINDOW_MS)
            .remove(KEY_OBSERVED_TOKEN)
            .remove(KEY_OBSERVED_PACKAGE)
            .remove(KEY_OBSERVED_MODE)
            .remove(KEY_OBSERVED_AT)
            .apply()
    }

    fun isCaptureActive(): Boolean {
        return activeCapture(System.currentTimeMillis()) != null
    }

    /**
     * Removes the capture and observation keys in one edit, so isCaptureActive turns false and
     * readObservedMode returns null right away.
     */
    fun clearCapture() {
        preferences.edit()
            .remove(KEY_CAPTURE_TOKEN)
            .remove(KEY_TARGET_PACKAGE)
            .remove(KEY_CAPTURE_STARTED_AT)
            .remove(KEY_CAPTURE_UNTIL)
            .remove(KEY_OBSERVED_TOKEN)
            .remove(KEY_OBSERVED_PACKAGE)
            .remove(KEY_OBSERVED_MODE)
            .remove(KEY_OBSERVED_AT)
            .apply()
    }

    fun saveObservedMode(mode: String) {
        val now = System.currentTimeMillis()
        // A mode reported outside an open window is dropped silently. Copying the capture's token
        // and package lets readObservedMode reject this mode once another capture has started.
        val capture = activeCapture(now) ?: return
        preferences.edit()
            .putString(KEY_OBSERVED_TOKEN, capture.token)
            .putString(KEY_OBSERVED_PACKAGE, capture.targetPackage)
            .putString(KEY_OBSERVED_MODE, mode)
            .putLong(KEY_OBSERVED_AT, now)
            .apply()
    }

    fun readObservedMode(packageName: String): ObservedMode? {
        val now = System.currentTimeMillis()
        val capture = activeCapture(now) ?: return null
        if (capture.targetPackage != packageName) return null
        // A different token means the mode was saved under an earlier capture, even when the
        // package name matches.
        if (preferences.getString(KEY_OBSERVED_TOKEN, null) != capture.token) return null
        if (preferences.getString(KEY_OBSERVED_PACKAGE, null) != packageName) return null
        val mode = preferences.getString(KEY_OBSERVED_MODE, null) ?: return null
        // A missing timestamp reads as 0. activeCapture requires startedAt to be above 0, so the
        // next check rejects it.
        val observedAt = preferences.getLong(KEY_OBSERVED_AT, 0L)
        // Rejects timestamps outside the window, including one later than now, which can happen if
        // the clock was moved back after saving.
        if (observedAt < capture.startedAt || observedAt > capture.until || observedAt > now) {
            return null
        }
        return ObservedMode(mode = mode, observedAt = observedAt)
    }

    private fun activeCapture(now: Long): Capture? {
        val token = preferences.getString(KEY_CAPTURE_TOKEN, null) ?: return null
        val targetPackage = preferences.getString(KEY_TARGET_PACKAGE, null) ?: return null
        val startedAt = preferences.getLong(KEY_CAPTURE_STARTED_AT, 0L)
        val until = preferences.getLong(KEY_CAPTURE_UNTIL, 0L)
        // Rejects missing or inconsistent data, such as startedAt 0 or until before startedAt, and
        // a clock that reads earlier than startedAt. A capture started at time t is active for now
        // from t to t + 300000 inclusive.
        if (startedAt <= 0L || until < startedAt || startedAt > now || now > until) {
            return null
        }
        return Capture(
            token = token,
            targetPackage = targetPackage,
            startedAt = startedAt,
            until = until,
        )
    }

    companion object {
        private const val LEGACY_PREFERENCES_NAME = "xiaomi_battery_mode_observation"
        /**
         * 5 × 60,000 = 300,000 ms, five minutes.
         */
        private const val CAPTURE_WINDOW_MS = 5 * 60_000L

        private const val KEY_CAPTURE_TOKEN = "capture_token"
        private const val KEY_TARGET_PACKAGE = "target_package"
        private const val KEY_CAPTURE_STARTED_AT = "capture_started_at"
        private const val KEY_CAPTURE_UNTIL = "capture_until"
        private const val KEY_OBSERVED_TOKEN = "observed_token"
        private const val KEY_OBSERVED_PACKAGE = "observed_package"
        private const val KEY_OBSERVED_MODE = "observed_mode"
        private const val KEY_OBSERVED_AT = "observed_at"
    }
}
