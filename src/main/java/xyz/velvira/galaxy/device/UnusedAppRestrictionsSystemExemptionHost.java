package xyz.velvira.galaxy.device;

/** Reports which of the app's system-role services are enabled. */
public interface UnusedAppRestrictionsSystemExemptionHost {
    boolean isNotificationListenerPackageEnabled();

    boolean isAccessibilityServicePackageEnabled();

    /**
     * True only when this app has an enabled service of its own for the given action that requires
     * the given bind permission.
     */
    boolean hasOwnEnabledService(
        String action,
        String requiredBindPermission
    );
}
