/*
 * Caches at most one trusted battery-mode result in its own SharedPreferences file, together with
 * the target package and request session. save writes a result only if it is authoritative, came
 * from an activity result with request-bound trusted provenance, and has both a session id and a
 * timestamp. read passes the raw fields to OemBatteryModeTrustedResultValidator and wipes the file
 * when stored data exists but does not restore. The primary constructor accepts any
 * SharedPreferences; the secondary one opens the app's private file.
 */
package xyz.velvira.galaxy.device

import android.content.Context
import android.content.SharedPreferences

class OemBatteryModeTrustedResultStore(
    private val preferences: SharedPreferences,
) {
    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE,
        ),
    )

    fun save(
        packageName: String,
        requestSessionId: String,
        status: BatteryNoRestrictionsStatus,
    ) {
        // If any condition fails, the call does nothing and any earlier cached result stays in
        // place.
        if (
            !status.isAuthoritativeExact() ||
            status.source != BatteryNoRestrictionsStatus.Source.ACTIVITY_RESULT ||
            status.provenance != BatteryNoRestrictionsStatus.Provenance.REQUEST_BOUND_TRUSTED_SYSTEM_ACTIVITY ||
            requestSessionId.isBlank() ||
            status.observedAt == null
        ) {
            return
        }
        // Every key is overwritten, so only the latest result is kept, whatever its package.
        preferences.edit()
            .putString(KEY_TARGET_PACKAGE, packageName)
            .putString(KEY_STATE, status.state.value)
            .putString(KEY_SOURCE, status.source.value)
            .putString(KEY_MODE, status.detail)
            .putString(KEY_REQUEST_SESSION_ID, requestSessionId)
            .putLong(KEY_OBSERVED_AT, status.observedAt)
            .apply()
    }

    fun read(
        packageName: String,
        nowMillis: Long = System.currentTimeMillis(),
    ): BatteryNoRestrictionsStatus? {
        val status = OemBatteryModeTrustedResultValidator.INSTANCE.restore(
            packageName,
            preferences.getString(KEY_TARGET_PACKAGE, null),
            preferences.getString(KEY_STATE, null),
            preferences.getString(KEY_SOURCE, null),
            preferences.getString(KEY_MODE, null),
            preferences.getString(KEY_REQUEST_SESSION_ID, null),
            preferences.getLong(KEY_OBSERVED_AT, 0L),
            nowMillis,
        )
        // Whatever the validator rejects for this call is wiped, even if it could restore for
        // another packageName or nowMillis, so reads for one package can evict a result saved for
        // another.
        if (status == null && preferences.contains(KEY_TARGET_PACKAGE)) {
            clear()
        }
        return status
    }

    fun clear() {
        // clear() empties the whole preferences file, not only the keys this class writes.
        preferences.edit().clear().apply()
    }

    companion object {
        /**
         * 300,000 ms, five minutes.
         */
        const val CACHE_TTL_MS = 300_000L
        private const val PREFERENCES_NAME = "oem_battery_mode_trusted_result_v1"
        private const val KEY_TARGET_PACKAGE = "target_package"
        private const val KEY_STATE = "state"
        private const val KEY_SOURCE = "source"
        private const val KEY_MODE = "mode"
        private const val KEY_REQUEST_SESSION_ID = "request_session_id"
        private const val KEY_OBSERVED_AT = "observed_at"
    }
}
