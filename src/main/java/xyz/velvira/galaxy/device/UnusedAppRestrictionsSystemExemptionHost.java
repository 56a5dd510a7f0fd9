package xyz.velvira.galaxy.device;

/** Reports which of the app's system-role services are enabled. */
public interface UnusedAppRestrictionsSystemExemptionHost {
    boolean isNotificationListenerPackageEnabled();

    boolean isAccessibilityServicePackageEnabled();

    /**
     * True only when this app's own service class is enabled in the given category.
     */
    boolean hasOwnEnabledService(
        String category,
        String serviceClassName
    );
}
