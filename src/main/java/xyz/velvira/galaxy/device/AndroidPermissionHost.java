/*
 * Contract for capturing and reading the app's battery "no restrictions" state, plus accessibility
 * and system-package checks. Its default methods make the trusted path, intent creation, clearing
 * and closing optional.
 */
package xyz.velvira.galaxy.device;

import android.content.Intent;

import java.util.Map;

public interface AndroidPermissionHost {

    final class DefaultImpls {
    }

    boolean clearBatteryNoRestrictionsCapture();

    default void clearTrustedBatteryNoRestrictionsResult() {
    }

    default void close() {
    }

    default Intent createBatteryNoRestrictionsIntent() {
        return null;
    }

    Boolean isAccessibilityServiceEnabled();

    Boolean isSystemPackage(String packageName);

    Map<String, Object> readBatteryNoRestrictions();

    /**
     * By default the evidence is ignored and the plain read is returned.
     */
    default Map<String, Object> readBatteryNoRestrictionsAfterTrustedActivityResult(TrustedBatteryActivityResultEvidence evidence) {
        return readBatteryNoRestrictions();
    }

    Map<String, Object> readBatteryNoRestrictionsDiagnostics();

    boolean startBatteryNoRestrictionsCapture();
}
