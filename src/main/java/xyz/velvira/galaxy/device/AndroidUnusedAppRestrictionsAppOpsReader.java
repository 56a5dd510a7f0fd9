/*
 * Reads the auto-revoke-if-unused app-op mode for this app's own uid and package. The SDK level is
 * injectable so the API-30 gate can be exercised. Below that level, without an AppOpsManager, or
 * on any RuntimeException, read() returns the unknown result instead of failing.
 */
package xyz.velvira.galaxy.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidUnusedAppRestrictionsAppOpsReader implements UnusedAppRestrictionsAppOpsReader {
    private static final int APP_OPS_MIN_API = 30;
    private static final String OPSTR_AUTO_REVOKE_PERMISSIONS_IF_UNUSED = "android:auto_revoke_permissions_if_unused";
    private final Context applicationContext;
    private final int sdkInt;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reads with the running device's SDK_INT.
     */
    public AndroidUnusedAppRestrictionsAppOpsReader(Context context) {
        // Mask bit 2 makes the synthetic constructor below replace the placeholder 0 with
        // Build.VERSION.SDK_INT.
        this(context, 0, 2, null);
    }

    public AndroidUnusedAppRestrictionsAppOpsReader(Context context, int sdkInt) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.sdkInt = sdkInt;
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public UnusedAppRestrictionsAppOpsRead read() {
        // API 30 is Android 11; below it the op is never queried.
        if (this.sdkInt < APP_OPS_MIN_API) {
            return UnusedAppRestrictionsAppOpsRead.Companion.getUnknown();
        }
        try {
            AppOpsManager appOpsManager = this.applicationContext.getSystemService(AppOpsManager.class);
            if (appOpsManager == null) {
                return UnusedAppRestrictionsAppOpsRead.Companion.getUnknown();
            }
            // unsafeCheckOpNoThrow only checks the mode, without noting an access, and returns an
            // error mode instead of throwing. fromMode turns that raw mode into the read result.
            return UnusedAppRestrictionsAppOpsRead.Companion.fromMode(appOpsManager.unsafeCheckOpNoThrow(OPSTR_AUTO_REVOKE_PERMISSIONS_IF_UNUSED, this.applicationContext.getApplicationInfo().uid, this.applicationContext.getPackageName()));
        } catch (RuntimeException e) {
            return UnusedAppRestrictionsAppOpsRead.Companion.getUnknown();
        }
    }

    public AndroidUnusedAppRestrictionsAppOpsReader(Context context, int sdkInt, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? Build.VERSION.SDK_INT : sdkInt);
    }
}
