/*
 * Turns the two mode values reported with a battery Activity result into
 * TrustedBatteryActivityResultEvidence, or null. The timing and session must be valid. After nulls
 * are dropped and duplicates removed, exactly one canonical mode must remain.
 */
package xyz.velvira.galaxy.device;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Builds trusted evidence only when the non-null reported modes name exactly one
 * canonical mode.
 */
public final class TrustedBatteryActivityResultParser {
    public static final TrustedBatteryActivityResultParser INSTANCE =
            new TrustedBatteryActivityResultParser();

    private TrustedBatteryActivityResultParser() {
    }

    public final TrustedBatteryActivityResultEvidence parse(
            String fullMode,
            String shortMode,
            long startedAtMillis,
            long receivedAtMillis,
            String sessionId
    ) {
        if (
                startedAtMillis <= 0L
                        || receivedAtMillis < startedAtMillis
                        || StringsKt.isBlank(sessionId)
        ) {
            // startedAtMillis must be positive, and receivedAtMillis may equal it but not precede
            // it.
            return null;
        }
        List<String> modes = CollectionsKt.distinct(ArraysKt.filterNotNull(new String[]{fullMode, shortMode}));
        // ("no_bg", "no_bg") and ("no_bg", null) leave one mode; ("no_bg", "miui_auto") leaves two
        // and (null, null) leaves none, and both of those return null.
        if (modes.size() != 1) {
            return null;
        }
        String mode = CollectionsKt.single(modes);
        if (!BatteryNoRestrictionsStatus.Companion.getCANONICAL_MODES().contains(mode)) {
            return null;
        }
        // The evidence keeps the receive time, not the start time.
        return new TrustedBatteryActivityResultEvidence(mode, receivedAtMillis, sessionId);
    }
}
