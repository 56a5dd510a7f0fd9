// Stand-in for freeRASP's Flutter plugin mapper: a flagged app as the map its Pigeon message carries.
package mappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppInfoMapper {

    private AppInfoMapper() {
    }

    /** Package name, app name (the label the package manager gives, else the package name), version, reason, permissions. */
    public static Map<String, Object> toMap(SuspiciousAppInfo info, Context context) {
        PackageInfo packageInfo = info.packageInfo;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("packageName", packageInfo.packageName);
        map.put("appName", applicationInfo == null ? packageInfo.packageName
                : String.valueOf(applicationInfo.loadLabel(context.getPackageManager())));
        map.put("version", packageInfo.versionName);
        map.put("reason", info.label);
        map.put("permissions", info.permissions == null ? new ArrayList<>() : new ArrayList<>(info.permissions));
        return map;
    }
}
