/*
 * Rebuilds an authoritative cached BatteryNoRestrictionsStatus from stored fields, or returns
 * null. It checks the package, session and timestamp window first, then looks up the state and
 * source by their string values. Finally it requires a canonical mode that maps back to the same
 * state. Any single failed check discards the whole entry.
 */
package xyz.velvira.galaxy.device;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Restores a cached trusted result only while it is fresh, bound to the expected
 * package and consistent with its canonical mode.
 */
public final class OemBatteryModeTrustedResultValidator {
    public static final OemBatteryModeTrustedResultValidator INSTANCE =
            new OemBatteryModeTrustedResultValidator();

    private OemBatteryModeTrustedResultValidator() {
    }

    public final BatteryNoRestrictionsStatus restore(
            String expectedPackage,
            String packageName,
            String canonicalState,
            String source,
            String canonicalMode,
            String sessionId,
            long observedAtMillis,
            long nowMillis
    ) {
        // Results older than five minutes are not restored.
        if (
                StringsKt.isBlank(expectedPackage)
                        || !Intrinsics.areEqual(packageName, expectedPackage)
                        || sessionId == null
                        || StringsKt.isBlank(sessionId)
                        || observedAtMillis <= 0L
                        || observedAtMillis > nowMillis
                        || nowMillis - observedAtMillis > OemBatteryModeTrustedResultStore.CACHE_TTL_MS
        ) {
            // A zero or negative stamp, or a stamp later than nowMillis, is rejected along with a
            // stale one. For example, observedAtMillis 2000 with nowMillis 1500 returns null.
            return null;
        }

        BatteryNoRestrictionsStatus.State restoredState = null;
        // Finds the State whose value equals the stored string; an unknown string leaves
        // restoredState null.
        for (BatteryNoRestrictionsStatus.State candidate : BatteryNoRestrictionsStatus.State.getEntries()) {
            if (Intrinsics.areEqual(candidate.getValue(), canonicalState)) {
                restoredState = candidate;
                break;
            }
        }
        // UNAVAILABLE is rejected even when it parses, so a restored status never carries it.
        if (restoredState == null || restoredState == BatteryNoRestrictionsStatus.State.UNAVAILABLE) {
            return null;
        }

        BatteryNoRestrictionsStatus.Source restoredSource = null;
        for (BatteryNoRestrictionsStatus.Source candidate : BatteryNoRestrictionsStatus.Source.getEntries()) {
            if (Intrinsics.areEqual(candidate.getValue(), source)) {
                restoredSource = candidate;
                break;
            }
        }
        // Only entries recorded from an Activity result can be restored; an unknown or any other
        // source returns null.
        if (restoredSource != BatteryNoRestrictionsStatus.Source.ACTIVITY_RESULT) {
            return null;
        }
        if (
                canonicalMode == null
                        || !BatteryNoRestrictionsStatus.Companion.getCANONICAL_MODES().contains(canonicalMode)
                        || BatteryNoRestrictionsStatus.Companion.stateForCanonicalMode(canonicalMode)
                        != restoredState
        ) {
            // The mode must be canonical and must map to the restored state. For example, if
            // stateForCanonicalMode(canonicalMode) differs from the state parsed from
            // canonicalState, the fields disagree and nothing is restored.
            return null;
        }

        // The status keeps the original observation time rather than nowMillis, and is marked
        // AVAILABLE, AUTHORITATIVE and CACHED_TRUSTED_RESULT.
        return new BatteryNoRestrictionsStatus(
                restoredState,
                restoredSource,
                BatteryNoRestrictionsStatus.Availability.AVAILABLE,
                BatteryNoRestrictionsStatus.Verification.AUTHORITATIVE,
                BatteryNoRestrictionsStatus.Provenance.CACHED_TRUSTED_RESULT,
                canonicalMode,
                Long.valueOf(observedAtMillis),
                null
        );
    }
}
