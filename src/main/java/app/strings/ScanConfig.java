package app.strings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an installed-app scan looks for and where it reports: blocked package names, permission
 * rules (a set of permissions that, all granted, flags an app) and the device-wide extra checks.
 * Making one also opens the scan's caches in {@link ConfigStore}.
 */
public final class ScanConfig {
    public final ReportSink reporter;
    public final boolean collectExtra;
    /** Packages the extra checks leave out. */
    public final Set<String> extraOptions;
    private final Set<String> blockedPackages;
    private final List<Set<String>> permissionRules;

    public ScanConfig(Context context, ReportSink reporter, Set<String> blockedPackages,
            List<Set<String>> permissionRules, boolean collectExtra, Set<String> extraOptions) {
        this.reporter = reporter;
        this.blockedPackages = blockedPackages;
        this.permissionRules = permissionRules;
        this.collectExtra = collectExtra;
        this.extraOptions = extraOptions;
        ConfigStore.primary = new PackageCache(context, "scan_allowed_packages");
        ConfigStore.secondary = new PackageCache(context, "scan_checked_packages");
    }

    /** Part of the string hiding; leaves the bytes as they are. */
    public static void transform(byte[] data, byte[] key) {
    }

    /**
     * The app's label and the permissions that flag it, or null when nothing does. The indices of
     * the permission rules it matches go into the registry.
     */
    public NamedSet inspect(PackageManager packageManager, PackageInfo info, ListenerRegistry registry) {
        Set<String> members;
        if (blockedPackages.contains(info.packageName)) {
            members = Collections.emptySet();
        } else {
            Set<String> granted = info.requestedPermissions == null || info.requestedPermissionsFlags == null
                    ? Collections.emptySet()
                    : PackageScanner.grantedPermissions(info.requestedPermissions, info.requestedPermissionsFlags);
            members = new LinkedHashSet<>();
            List<Integer> matched = new ArrayList<>();
            for (int i = 0; i < permissionRules.size(); i++) {
                if (granted.containsAll(permissionRules.get(i))) {
                    matched.add(i);
                    members.addAll(permissionRules.get(i));
                }
            }
            if (matched.isEmpty()) {
                return null;
            }
            registry.register(new IntArrayHolder(matched.stream().mapToInt(Integer::intValue).toArray()));
        }
        ApplicationInfo app = info.applicationInfo;
        String label = app == null ? info.packageName : String.valueOf(packageManager.getApplicationLabel(app));
        return new NamedSet(label, members);
    }

    /** Reports the rule matches of the flagged apps. */
    public void report(LinkedHashSet<ListenerRegistry> registries) {
        send(new PackageInfoJson(registries));
    }

    /** Reports the extra checks' findings. */
    public void reportFindings(ArrayList<TimedDetection> findings) {
        send(new PackageInfoJson(findings));
    }

    private void send(PackageInfoJson report) {
        if (reporter == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            report.populate(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        reporter.onReport(json);
    }
}
