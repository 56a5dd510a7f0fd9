/*
 * Answers three questions about this app's own components: whether it declares a service for a
 * given action and bind permission, whether an accessibility service of it is enabled, and whether
 * it is an enabled notification listener. Each check compares package names with the app's own
 * package, so other apps' components never count. Answers come from the platform at call time;
 * nothing is cached.
 */
package xyz.velvira.galaxy.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationManagerCompat;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidUnusedAppRestrictionsSystemExemptionHost implements UnusedAppRestrictionsSystemExemptionHost {
    private final Context applicationContext;

    public AndroidUnusedAppRestrictionsSystemExemptionHost(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public boolean hasOwnEnabledService(String action, String requiredBindPermission) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(requiredBindPermission, "requiredBindPermission");
        String packageName = this.applicationContext.getPackageName();
        List<ResolveInfo> queryIntentServices = this.applicationContext.getPackageManager().queryIntentServices(new Intent(action).setPackage(packageName), PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(queryIntentServices, "queryIntentServices(...)");
        if (queryIntentServices.isEmpty()) {
            return false;
        }
        Iterator<ResolveInfo> iterator = queryIntentServices.iterator();
        while (iterator.hasNext()) {
            ServiceInfo serviceInfo = iterator.next().serviceInfo;
            if (Intrinsics.areEqual(serviceInfo.packageName, packageName) && Intrinsics.areEqual(serviceInfo.permission, requiredBindPermission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAccessibilityServicePackageEnabled() {
        AccessibilityManager accessibilityManager = this.applicationContext.getSystemService(AccessibilityManager.class);
        if (accessibilityManager == null) {
            throw new IllegalStateException("AccessibilityManager is unavailable");
        }
        String packageName = this.applicationContext.getPackageName();
        // The all-feedback-types mask lists services of every feedback type.
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        Intrinsics.checkNotNullExpressionValue(enabledAccessibilityServiceList, "getEnabledAccessibilityServiceList(...)");
        if (enabledAccessibilityServiceList.isEmpty()) {
            return false;
        }
        Iterator<AccessibilityServiceInfo> iterator = enabledAccessibilityServiceList.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next().getResolveInfo().serviceInfo.packageName, packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isNotificationListenerPackageEnabled() {
        // The set holds package names, so any enabled listener component of this package counts.
        Set packageNames = NotificationManagerCompat.getEnabledListenerPackages(this.applicationContext);
        String packageName = this.applicationContext.getPackageName();
        return packageNames.contains(packageName);
    }
}
