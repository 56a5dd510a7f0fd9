// Stand-in for GMS PackageManagerWrapper over the platform's package manager.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerWrapper {
    private final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Asks only about this app; GMS's version checks the binder caller's package when the call
        // comes from another process.
        return context.getPackageManager().isInstantApp();
    }
}
