// Stand-in for GMS InstantApps: whether the app runs as an instant app.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
