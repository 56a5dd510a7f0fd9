/*
 * Opens immediately only for a non-conclusive status whose diagnostic code ends with
 * "_security_exception", compared case-sensitively. A null code gives false.
 */
package xyz.velvira.galaxy.device;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BatterySourceCircuitPolicy {
    public static final BatterySourceCircuitPolicy INSTANCE = new BatterySourceCircuitPolicy();

    private BatterySourceCircuitPolicy() {
    }

    public final boolean shouldOpenImmediately(BatteryNoRestrictionsStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (status.isConclusive()) {
            return false;
        }
        String diagnosticCode = status.getDiagnosticCode();
        return diagnosticCode != null ? StringsKt.endsWith(diagnosticCode, "_security_exception", false) : false;
    }
}
