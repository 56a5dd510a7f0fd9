/*
 * Maps a raw app-ops mode to a user-exemption value and keeps the raw mode alongside it. Only
 * MODE_ALLOWED and MODE_IGNORED give a definite answer.
 */
package xyz.velvira.galaxy.device

import android.app.AppOpsManager

data class UnusedAppRestrictionsAppOpsRead(
    val userExemption: UnusedAppRestrictionsUserExemption,
    val mode: Int? = null,
) {
    companion object {
        fun fromMode(mode: Int): UnusedAppRestrictionsAppOpsRead {
            // MODE_IGNORED means user-exempt and MODE_ALLOWED means not exempt; every other mode,
            // named or not, becomes UNKNOWN.
            val userExemption = when (mode) {
                AppOpsManager.MODE_ALLOWED -> UnusedAppRestrictionsUserExemption.NOT_USER_EXEMPT
                AppOpsManager.MODE_IGNORED -> UnusedAppRestrictionsUserExemption.USER_EXEMPT
                AppOpsManager.MODE_ERRORED,
                AppOpsManager.MODE_DEFAULT,
                AppOpsManager.MODE_FOREGROUND,
                -> UnusedAppRestrictionsUserExemption.UNKNOWN

                else -> UnusedAppRestrictionsUserExemption.UNKNOWN
            }
            return UnusedAppRestrictionsAppOpsRead(userExemption = userExemption, mode = mode)
        }

        /**
         * Its mode is null, which fromMode never produces, because fromMode always records the Int
         * it was given.
         */
        val unknown = UnusedAppRestrictionsAppOpsRead(UnusedAppRestrictionsUserExemption.UNKNOWN)
    }
}
