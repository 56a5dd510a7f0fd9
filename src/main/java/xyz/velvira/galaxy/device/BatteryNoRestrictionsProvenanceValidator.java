/*
 * Accepts a calling component only when both its package and its class equal the PowerKeeper
 * constants exactly; a null for either gives false.
 */
package xyz.velvira.galaxy.device;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryNoRestrictionsProvenanceValidator {
    public static final String TRUSTED_ACTIVITY = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity";
    public static final String TRUSTED_PACKAGE = "com.miui.powerkeeper";
    public static final BatteryNoRestrictionsProvenanceValidator INSTANCE = new BatteryNoRestrictionsProvenanceValidator();

    private BatteryNoRestrictionsProvenanceValidator() {
    }

    public final boolean isTrustedPowerKeeperComponent(String callingPackage, String callingClass) {
        return Intrinsics.areEqual(callingPackage, TRUSTED_PACKAGE) && Intrinsics.areEqual(callingClass, TRUSTED_ACTIVITY);
    }
}
