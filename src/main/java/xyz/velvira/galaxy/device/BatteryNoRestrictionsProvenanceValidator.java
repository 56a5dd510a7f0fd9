package xyz.velvira.galaxy.device;

import i7.i_2;

public final class BatteryNoRestrictionsProvenanceValidator {
    public static final String TRUSTED_ACTIVITY = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity";
    public static final String TRUSTED_PACKAGE = "com.miui.powerkeeper";
    public static final BatteryNoRestrictionsProvenanceValidator INSTANCE = new BatteryNoRestrictionsProvenanceValidator();

    private BatteryNoRestrictionsProvenanceValidator() {
    }

    /**
     * Package and class must both match exactly. A null value, or another activity in the same
     * package, is rejected.
     */
    public final boolean isTrustedPowerKeeperComponent(String callingPackage, String callingClass) {
        return i_2.a(callingPackage, "com.miui.powerkeeper") && i_2.a(callingClass, "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
    }
}
