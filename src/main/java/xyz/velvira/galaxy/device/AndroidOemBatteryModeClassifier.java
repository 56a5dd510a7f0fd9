/*
 * Maps raw app-op and PowerKeeper values to "granted", "denied" or null, decides whether
 * PowerKeeper can be read, and picks a reader route. The object keeps no mutable state, so its
 * methods can be called in any order and from any thread. Null arguments mean "unknown" and
 * produce null or an unknown route rather than an error.
 */
package xyz.velvira.galaxy.device;

import java.util.Locale;
import java.util.Set;

import kotlin.enums.EnumEntriesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AndroidOemBatteryModeClassifier {
    /**
     * The raw app-op modes compared against; 0 and 1 match AppOpsManager.MODE_ALLOWED and
     * MODE_IGNORED.
     */
    private static final int APP_OP_MODE_ALLOWED = 0;
    private static final int APP_OP_MODE_IGNORED = 1;
    public static final AndroidOemBatteryModeClassifier INSTANCE = new AndroidOemBatteryModeClassifier();
    /**
     * Marks a PowerKeeper source that could not be read; selectPowerKeeperResult uses it.
     */
    private static final String UNAVAILABLE_STATE = "unavailable";

    public enum GenericReaderRoute {
        SAMSUNG_POLICY_UNREADABLE,
        CAPABILITY_UNKNOWN,
        SDK_UNSUPPORTED_AVAILABLE,
        SDK_UNSUPPORTED_NOT_AVAILABLE,
        APP_BATTERY_SETTINGS_UNAVAILABLE,
        READ_APP_BATTERY_USAGE;

        private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum PowerKeeperResultSelection {
        CONFLICT,
        AIDL,
        PROVIDER,
        UNAVAILABLE;

        private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum ReaderRoute {
        POWER_KEEPER,
        ANDROID_APP_BATTERY_USAGE,
        UNAVAILABLE;

        private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    private AndroidOemBatteryModeClassifier() {
    }

    /**
     * Returns "granted" only for mode 0 with TRUE. It returns "denied" for mode 0 or mode 1 with
     * FALSE, and null for anything else, including null arguments. For example, (0, TRUE) gives
     * "granted", (1, FALSE) gives "denied", and (1, TRUE) or (3, FALSE) give null.
     */
    public final String classifyGenericState(Integer appOpMode, Boolean appOpAllowed) {
        if (appOpMode != null && appOpMode.intValue() == APP_OP_MODE_ALLOWED && Intrinsics.areEqual(appOpAllowed, Boolean.TRUE)) {
            return "granted";
        }
        if (appOpMode != null && appOpMode.intValue() == APP_OP_MODE_ALLOWED && Intrinsics.areEqual(appOpAllowed, Boolean.FALSE)) {
            return "denied";
        }
        if (appOpMode == null || appOpMode.intValue() != APP_OP_MODE_IGNORED || !Intrinsics.areEqual(appOpAllowed, Boolean.FALSE)) {
            return null;
        }
        return "denied";
    }

    /**
     * Matching is exact and case-sensitive. Equality with grantedMode is checked before
     * deniedModes, so a value in both yields "granted". An unrecognised state, including null,
     * gives null.
     */
    public final String classifyPowerKeeperState(String powerKeeperState, String grantedMode, Set<String> deniedModes) {
        Intrinsics.checkNotNullParameter(grantedMode, "grantedMode");
        Intrinsics.checkNotNullParameter(deniedModes, "deniedModes");
        if (Intrinsics.areEqual(powerKeeperState, grantedMode)) {
            return "granted";
        }
        if (CollectionsKt.contains(deniedModes, powerKeeperState)) {
            return "denied";
        }
        return null;
    }

    /**
     * When the app-ops fingerprint is not TRUE, its own value (FALSE or null) is returned.
     * Otherwise the result is TRUE if either source is TRUE, FALSE only when both are FALSE, and
     * null otherwise. For example, (TRUE, FALSE, null) gives null.
     */
    public final Boolean hasPowerKeeperReadCapability(Boolean appOpsFingerprintAvailable, Boolean aidlAvailable, Boolean providerAvailable) {
        if (!Intrinsics.areEqual(appOpsFingerprintAvailable, Boolean.TRUE)) {
            return appOpsFingerprintAvailable;
        }
        if (Intrinsics.areEqual(aidlAvailable, Boolean.TRUE) || Intrinsics.areEqual(providerAvailable, Boolean.TRUE)) {
            return true;
        }
        if (Intrinsics.areEqual(aidlAvailable, Boolean.FALSE) && Intrinsics.areEqual(providerAvailable, Boolean.FALSE)) {
            return false;
        }
        return null;
    }

    public final boolean isXiaomiFamilyDevice(String manufacturer, String brand, String device, String product) {
        String trimmedManufacturer;
        String lowerBrand = null;
        String lowerManufacturer;
        if (manufacturer == null || (trimmedManufacturer = StringsKt.trim(manufacturer).toString()) == null) {
            lowerManufacturer = null;
        } else {
            lowerManufacturer = trimmedManufacturer.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerManufacturer, "toLowerCase(...)");
        }
        String trimmedBrand;
        if (brand != null && (trimmedBrand = StringsKt.trim(brand).toString()) != null) {
            lowerBrand = trimmedBrand.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerBrand, "toLowerCase(...)");
        }
        // Both values were trimmed and lower-cased with Locale.ROOT, so " Redmi " becomes "redmi"
        // whatever the device locale.
        if (Intrinsics.areEqual(lowerManufacturer, "xiaomi")) {
            return true;
        }
        if (CollectionsKt.contains(SetsKt.setOf(new String[]{"xiaomi", "redmi", "poco"}), lowerBrand)) {
            return true;
        }
        if (device != null && !StringsKt.isBlank(device)) {
            return true;
        }
        if (product != null && !StringsKt.isBlank(product)) {
            return true;
        }
        return false;
    }

    /**
     * An unreadable Samsung policy wins even when appOpAvailable is null. Any other null gives
     * CAPABILITY_UNKNOWN. SDK support and app-op availability then split the remaining cases. For
     * example, (TRUE, FALSE, false) gives SDK_UNSUPPORTED_AVAILABLE.
     */
    public final GenericReaderRoute selectGenericReaderRoute(Boolean appOpAvailable, Boolean samsungPolicyUnreadable, boolean sdkSupportsBatterySettings) {
        if (Intrinsics.areEqual(samsungPolicyUnreadable, Boolean.TRUE)) {
            return GenericReaderRoute.SAMSUNG_POLICY_UNREADABLE;
        }
        if (appOpAvailable == null || samsungPolicyUnreadable == null) {
            return GenericReaderRoute.CAPABILITY_UNKNOWN;
        }
        if (!sdkSupportsBatterySettings) {
            if (appOpAvailable.booleanValue()) {
                return GenericReaderRoute.SDK_UNSUPPORTED_AVAILABLE;
            }
            return GenericReaderRoute.SDK_UNSUPPORTED_NOT_AVAILABLE;
        }
        if (appOpAvailable.booleanValue()) {
            return GenericReaderRoute.READ_APP_BATTERY_USAGE;
        }
        return GenericReaderRoute.APP_BATTERY_SETTINGS_UNAVAILABLE;
    }

    /**
     * Two readable but different states are a CONFLICT; otherwise AIDL is preferred whenever it is
     * readable. For example, ("granted", "granted") gives AIDL, ("unavailable", "denied") gives
     * PROVIDER, and ("granted", "denied") gives CONFLICT.
     */
    public final PowerKeeperResultSelection selectPowerKeeperResult(String aidlState, String providerState) {
        Intrinsics.checkNotNullParameter(aidlState, "aidlState");
        Intrinsics.checkNotNullParameter(providerState, "providerState");
        boolean aidlUnavailable = aidlState.equals(UNAVAILABLE_STATE);
        boolean providerUnavailable = providerState.equals(UNAVAILABLE_STATE);
        if (!aidlUnavailable && !providerUnavailable && !aidlState.equals(providerState)) {
            return PowerKeeperResultSelection.CONFLICT;
        }
        if (!aidlUnavailable) {
            return PowerKeeperResultSelection.AIDL;
        }
        if (!providerUnavailable) {
            return PowerKeeperResultSelection.PROVIDER;
        }
        return PowerKeeperResultSelection.UNAVAILABLE;
    }

    /**
     * Null means the device family is unknown and maps to UNAVAILABLE.
     */
    public final ReaderRoute selectReaderRoute(Boolean isXiaomiFamily) {
        if (Intrinsics.areEqual(isXiaomiFamily, Boolean.TRUE)) {
            return ReaderRoute.POWER_KEEPER;
        }
        if (Intrinsics.areEqual(isXiaomiFamily, Boolean.FALSE)) {
            return ReaderRoute.ANDROID_APP_BATTERY_USAGE;
        }
        if (isXiaomiFamily != null) {
            throw new NoWhenBranchMatchedException();
        }
        return ReaderRoute.UNAVAILABLE;
    }

    /**
     * A competing bundle package makes the route UNAVAILABLE; without one, the standard app
     * battery usage reader is chosen.
     */
    public final ReaderRoute selectReaderRouteWhenPowerKeeperIsAbsent(boolean hasCompetingXiaomiBundlePackage) {
        return hasCompetingXiaomiBundlePackage ? ReaderRoute.UNAVAILABLE : ReaderRoute.ANDROID_APP_BATTERY_USAGE;
    }
}
