/*
 * Merges an AndroidX-reported restriction status with app-ops and system-exemption reads into one
 * status. It takes the first matching case in a fixed order: a system exemption wins over
 * everything, and an AndroidX disabled or unavailable state is kept. After those, a user exemption
 * from app-ops turns restrictions off, and otherwise the AndroidX status stands. Every result
 * carries the app-ops mode, and only the system-exemption case keeps exemption reasons.
 */
package xyz.velvira.galaxy.device

object UnusedAppRestrictionsStatusResolver {
    fun resolve(
        androidxStatus: UnusedAppRestrictionsManager.Status,
        appOps: UnusedAppRestrictionsAppOpsRead,
        systemExemption: UnusedAppRestrictionsSystemExemptionRead,
    ): UnusedAppRestrictionsManager.Status =
        when {
            // Checked first, so a system exemption overrides even FEATURE_NOT_AVAILABLE from
            // AndroidX and is reported as disabled with SYSTEM_EXEMPTION as source.
            systemExemption.exemption == UnusedAppRestrictionsSystemExemption.EXEMPT ->
                androidxStatus.copy(
                    state = UnusedAppRestrictionsManager.State.RESTRICTIONS_DISABLED,
                    source = UnusedAppRestrictionsManager.Source.SYSTEM_EXEMPTION,
                    appOpsMode = appOps.mode,
                    systemExemptionReasons = systemExemption.reasons,
                )

            androidxStatus.state == UnusedAppRestrictionsManager.State.RESTRICTIONS_DISABLED ->
                androidxStatus.copy(
                    source = UnusedAppRestrictionsManager.Source.ANDROIDX,
                    appOpsMode = appOps.mode,
                    systemExemptionReasons = emptyList(),
                )

            androidxStatus.state == UnusedAppRestrictionsManager.State.FEATURE_NOT_AVAILABLE ->
                androidxStatus.copy(
                    source = UnusedAppRestrictionsManager.Source.ANDROIDX,
                    appOpsMode = appOps.mode,
                    systemExemptionReasons = emptyList(),
                )

            // Reached only when AndroidX reported neither disabled nor unavailable, so a user
            // exemption can only switch any other state to disabled.
            appOps.userExemption == UnusedAppRestrictionsUserExemption.USER_EXEMPT ->
                androidxStatus.copy(
                    state = UnusedAppRestrictionsManager.State.RESTRICTIONS_DISABLED,
                    source = UnusedAppRestrictionsManager.Source.APPOPS,
                    appOpsMode = appOps.mode,
                    systemExemptionReasons = emptyList(),
                )

            else ->
                androidxStatus.copy(
                    source = UnusedAppRestrictionsManager.Source.ANDROIDX,
                    appOpsMode = appOps.mode,
                    systemExemptionReasons = emptyList(),
                )
        }
}
