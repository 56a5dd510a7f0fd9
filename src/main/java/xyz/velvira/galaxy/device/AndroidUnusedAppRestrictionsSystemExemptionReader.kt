/*
 * Decides whether the app is exempt from unused-app restrictions because it has an enabled
 * notification listener or accessibility service, returning exempt, notExempt or unknown. Below
 * API 30 it answers unknown without querying anything. For each service type, the host is asked
 * first whether the app declares an enabled service for that action guarded by the bind
 * permission, and then whether that package-level service is enabled. A RuntimeException at either
 * step makes that type UNKNOWN. Any ACTIVE type gives exempt, otherwise any UNKNOWN gives unknown,
 * and only all-INACTIVE gives notExempt.
 */
package xyz.velvira.galaxy.device

import android.content.Context
import android.os.Build

class AndroidUnusedAppRestrictionsSystemExemptionReader(
    private val sdkInt: Int,
    private val host: UnusedAppRestrictionsSystemExemptionHost,
) : UnusedAppRestrictionsSystemExemptionReader {
    /**
     * Convenience constructor that reads the platform SDK level and wraps the context in the
     * Android host.
     */
    constructor(
        context: Context,
        sdkInt: Int = Build.VERSION.SDK_INT,
    ) : this(sdkInt, AndroidUnusedAppRestrictionsSystemExemptionHost(context))

    override fun read(): UnusedAppRestrictionsSystemExemptionRead {
        if (sdkInt < SYSTEM_EXEMPTION_MIN_API) {
            return UnusedAppRestrictionsSystemExemptionRead.unknown
        }

        // Every type is read even when an earlier one is already active, and reasons keep the enum
        // order.
        val signals = ServiceType.entries.map(::readService)
        val reasons = signals
            .mapNotNull { signal ->
                signal.type.reason.takeIf { signal.state == ServiceState.ACTIVE }
            }
        if (reasons.isNotEmpty()) {
            return UnusedAppRestrictionsSystemExemptionRead.exempt(reasons)
        }

        // Example: listener INACTIVE and accessibility UNKNOWN gives unknown, because an
        // unreadable type could still be an exempting one.
        return if (signals.any { it.state == ServiceState.UNKNOWN }) {
            UnusedAppRestrictionsSystemExemptionRead.unknown
        } else {
            UnusedAppRestrictionsSystemExemptionRead.notExempt
        }
    }

    private fun readService(type: ServiceType): ServiceSignal {
        // Only RuntimeException is caught; other throwables propagate out of read.
        val hasOwnAction = try {
            host.hasOwnEnabledService(type.action, type.requiredBindPermission)
        } catch (_: RuntimeException) {
            return ServiceSignal(type, ServiceState.UNKNOWN)
        }

        // Without a declared enabled service the type is INACTIVE on every API level, and the
        // second host query is skipped.
        if (!hasOwnAction) {
            return ServiceSignal(type, ServiceState.INACTIVE)
        }

        val bindable = try {
            when (type) {
                ServiceType.NOTIFICATION_LISTENER ->
                    host.isNotificationListenerPackageEnabled()
                ServiceType.ACCESSIBILITY_SERVICE ->
                    host.isAccessibilityServicePackageEnabled()
            }
        } catch (_: RuntimeException) {
            return ServiceSignal(type, ServiceState.UNKNOWN)
        }

        if (bindable) {
            return ServiceSignal(type, ServiceState.ACTIVE)
        }

        // On API 30 a disabled package is treated as inconclusive; above it, as inactive.
        val modernApiInactiveIsExact = sdkInt > SYSTEM_EXEMPTION_MIN_API
        return ServiceSignal(
            type,
            if (modernApiInactiveIsExact) ServiceState.INACTIVE else ServiceState.UNKNOWN,
        )
    }

    data class ServiceSignal(
        val type: ServiceType,
        val state: ServiceState,
    )

    /**
     * Each entry pairs the service action and bind permission passed to the host with the
     * exemption reason reported when it is active.
     */
    enum class ServiceType(
        val action: String,
        val requiredBindPermission: String,
        val reason: UnusedAppRestrictionsSystemExemptionReason,
    ) {
        NOTIFICATION_LISTENER(
            action = "android.service.notification.NotificationListenerService",
            requiredBindPermission = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
            reason = UnusedAppRestrictionsSystemExemptionReason.NOTIFICATION_LISTENER,
        ),
        ACCESSIBILITY_SERVICE(
            action = "android.accessibilityservice.AccessibilityService",
            requiredBindPermission = "android.permission.BIND_ACCESSIBILITY_SERVICE",
            reason = UnusedAppRestrictionsSystemExemptionReason.ACCESSIBILITY_SERVICE,
        ),
    }

    enum class ServiceState {
        ACTIVE,
        INACTIVE,
        UNKNOWN,
    }

    companion object {
        /**
         * The same value both gates read and, in readService, separates API 30 from later levels.
         */
        private const val SYSTEM_EXEMPTION_MIN_API = 30
    }
}
