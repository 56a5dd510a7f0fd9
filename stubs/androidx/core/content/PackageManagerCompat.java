// Stand-in for AndroidX core's PackageManagerCompat: the unused-app-restrictions ("auto revoke") status read
// from the platform on API 30 and up; below 30 only a permission-revocation verifier app offers the feature,
// whose backport service is not rebuilt here (its status reads as ERROR).
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class PackageManagerCompat {

    /** The values of AndroidX's UnusedAppRestrictionsConstants. */
    private static final int ERROR = 0;

    private static final int FEATURE_NOT_AVAILABLE = 1;

    private static final int DISABLED = 2;

    private static final int API_30 = 4;

    private static final int API_31 = 5;

    private PackageManagerCompat() {
    }

    public static boolean areUnusedAppRestrictionsAvailable(PackageManager packageManager) {
        return Build.VERSION.SDK_INT >= 30 || getPermissionRevocationVerifierApp(packageManager) != null;
    }

    /** The package that answers the auto-revoke intent, or null when none does. */
    public static String getPermissionRevocationVerifierApp(PackageManager packageManager) {
        Intent intent = new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS")
                .setData(Uri.fromParts("package", "com.example", null));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : activities) {
            if (info.activityInfo != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }

    public static ListenableFuture<Integer> getUnusedAppRestrictionsStatus(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (!areUnusedAppRestrictionsAvailable(packageManager)) {
            return Futures.immediateFuture(FEATURE_NOT_AVAILABLE);
        }
        if (Build.VERSION.SDK_INT < 30) {
            return Futures.immediateFuture(ERROR);
        }
        if (packageManager.isAutoRevokeWhitelisted()) {
            return Futures.immediateFuture(DISABLED);
        }
        return Futures.immediateFuture(Build.VERSION.SDK_INT >= 31 ? API_31 : API_30);
    }
}
