// Stand-in for Talsec freeRASP's SuspiciousAppInfo: a flagged app, a label and the permissions behind it.
package com.aheaditec.talsec_security.security.api;

import android.content.pm.PackageInfo;

import java.util.Set;

public final class SuspiciousAppInfo {
    public final PackageInfo packageInfo;
    public final String label;
    public final Set<String> permissions;

    public SuspiciousAppInfo(PackageInfo packageInfo, String label, Set<String> permissions) {
        this.packageInfo = packageInfo;
        this.label = label;
        this.permissions = permissions;
    }
}
