package xyz.velvira.galaxy.device;

import U6.k;

import java.util.List;

import r7.h_2;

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
        // Rejects a start time of zero or less and a receive time before the start; equal times
        // are allowed.
        if (
                startedAtMillis <= 0L
                        || receivedAtMillis < startedAtMillis
                        || h_2.y(sessionId)
        ) {
            return null;
        }
        List modes = k.s(U6.i_2.m(new String[]{fullMode, shortMode}));
        if (modes.size() != 1) {
            return null;
        }
        String mode = (String) k.F(modes);
        // A single reported mode that is not canonical still yields null.
        if (!BatteryNoRestrictionsStatus.Companion.getCANONICAL_MODES().contains(mode)) {
            return null;
        }
        // The evidence carries receivedAtMillis, not the start time.
        return new TrustedBatteryActivityResultEvidence(mode, receivedAtMillis, sessionId);
    }
}
