package xyz.velvira.galaxy.device;

import i7.i_2;

import r7.p_2;

public final class BatterySourceCircuitPolicy {
    public static final BatterySourceCircuitPolicy INSTANCE = new BatterySourceCircuitPolicy();

    private BatterySourceCircuitPolicy() {
    }

    /**
     * Only an inconclusive status with a non-null diagnostic code can open at once, and that code
     * is tested against the "_security_exception" suffix.
     */
    public final boolean shouldOpenImmediately(BatteryNoRestrictionsStatus status) {
        i_2.e(status, "status");
        if (status.isConclusive()) {
            return false;
        }
        String diagnosticCode = status.getDiagnosticCode();
        return diagnosticCode != null ? p_2.i(diagnosticCode, "_security_exception") : false;
    }
}
