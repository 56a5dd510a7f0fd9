/*
 * Finds apps whose access could be misused, in two ways. The per-app checks take the granted set
 * built by grantedPermissions and return a SuspiciousAppInfo only when every permission of their
 * rule is granted, or null otherwise. The device-wide collectors read secure settings, the active
 * device admins or the default SMS app. They pass each package through add, which drops missing,
 * system and ignored apps and merges repeats. Each collector returns a new list, which is empty
 * when nothing qualifies.
 */
package app.strings;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.provider.Telephony;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The scan's extra checks: per app, permission combinations that let it read messages, draw over
 * other apps, install apps or listen in; over the device, the apps that hold an accessibility
 * service, notification listener, input method, device admin or the SMS role.
 */
public final class PackageScanner {
    public final Context context;
    private final Set<String> ignored;

    public PackageScanner(Context context, Set<String> ignored) {
        this.context = context;
        this.ignored = ignored;
    }

    /** This app itself and the packages the configuration leaves out. */
    public boolean isIgnored(PackageInfo info) {
        // Both this app and the configured packages are left out of every collector's results.
        return info.packageName.equals(context.getPackageName()) || ignored.contains(info.packageName);
    }

    public static Set<String> grantedPermissions(String[] requested, int[] flags) {
        Set<String> granted = new LinkedHashSet<>();
        // The two arrays are parallel, and the loop stops at the shorter one. For example,
        // requested [A, B] with flags [GRANTED, 0] gives {A}.
        for (int i = 0; i < requested.length && i < flags.length; i++) {
            if ((flags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                granted.add(requested[i]);
            }
        }
        return granted;
    }

    private static SuspiciousAppInfo match(PackageInfo info, Set<String> granted, String reason, String... permissions) {
        List<String> needed = Arrays.asList(permissions);
        // The hit names only the rule's permissions, in the order they were passed, not everything
        // granted. They are copied out of the fixed-size Arrays.asList view.
        return granted.containsAll(needed) ? new SuspiciousAppInfo(info, reason, new LinkedHashSet<>(needed)) : null;
    }

    /** Reads and receives text messages. */
    public SuspiciousAppInfo checkPrimary(PackageInfo info, Set<String> granted) {
        return match(info, granted, "sms", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS");
    }

    /** Draws over other apps. */
    public SuspiciousAppInfo checkSecondary(PackageInfo info, Set<String> granted) {
        return match(info, granted, "overlay", "android.permission.SYSTEM_ALERT_WINDOW");
    }

    /** Installs other apps. */
    public SuspiciousAppInfo checkTertiary(PackageInfo info, Set<String> granted) {
        return match(info, granted, "installer", "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    /** Records audio while reading the phone state (calls). */
    public static SuspiciousAppInfo checkQuaternary(PackageInfo info, Set<String> granted) {
        return match(info, granted, "call_recording", "android.permission.RECORD_AUDIO",
                "android.permission.READ_PHONE_STATE");
    }

    public String describe(SuspiciousAppInfo info) {
        // TreeSet sorts the permissions so the text does not depend on insertion order, e.g.
        // "com.x: sms [android.permission.READ_SMS, android.permission.RECEIVE_SMS]".
        return info.packageInfo.packageName + ": " + info.label + " " + new TreeSet<String>(info.permissions);
    }

    public ArrayList<SuspiciousAppInfo> collectPrimaryFindings() {
        return fromSecureSetting("enabled_accessibility_services", "accessibility_service");
    }

    public ArrayList<SuspiciousAppInfo> collectSecondaryFindings() {
        return fromSecureSetting("enabled_notification_listeners", "notification_listener");
    }

    public ArrayList<SuspiciousAppInfo> collectTertiaryFindings() {
        return fromSecureSetting(Settings.Secure.ENABLED_INPUT_METHODS, "input_method");
    }

    public ArrayList<SuspiciousAppInfo> collectQuaternaryFindings() {
        DevicePolicyManager policy = context.getSystemService(DevicePolicyManager.class);
        // A missing service and a null admin list (no active admins) both end in an empty result.
        List<ComponentName> admins = policy == null ? null : policy.getActiveAdmins();
        ArrayList<SuspiciousAppInfo> found = new ArrayList<>();
        if (admins != null) {
            for (ComponentName admin : admins) {
                // Each admin component becomes a detail of its app's entry, so an app with two
                // admin receivers gets one entry that names both.
                add(found, admin.getPackageName(), "device_admin", admin.flattenToShortString());
            }
        }
        return found;
    }

    public ArrayList<SuspiciousAppInfo> collectQuinaryFindings() {
        ArrayList<SuspiciousAppInfo> found = new ArrayList<>();
        // The result is null when no default SMS app is set, and the list then stays empty.
        String sms = Telephony.Sms.getDefaultSmsPackage(context);
        if (sms != null) {
            add(found, sms, "default_sms", sms);
        }
        return found;
    }

    /** The apps named by a colon-separated list of components in the secure settings. */
    private ArrayList<SuspiciousAppInfo> fromSecureSetting(String key, String reason) {
        ArrayList<SuspiciousAppInfo> found = new ArrayList<>();
        String value = Settings.Secure.getString(context.getContentResolver(), key);
        if (value != null) {
            // The setting holds entries such as "pkg/.Service:pkg2/.Other"; an entry that
            // unflattenFromString cannot parse is skipped.
            for (String entry : value.split(":")) {
                ComponentName component = ComponentName.unflattenFromString(entry);
                if (component != null) {
                    add(found, component.getPackageName(), reason, component.flattenToShortString());
                }
            }
        }
        return found;
    }

    /** Adds an installed, non-system, not ignored app once per reason. */
    private void add(ArrayList<SuspiciousAppInfo> found, String packageName, String reason, String what) {
        PackageInfo info;
        try {
            // A NameNotFoundException means the package is not installed or not visible, so it is
            // dropped without an entry.
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        ApplicationInfo app = info.applicationInfo;
        // System and updated system apps are skipped. A package with no applicationInfo passes
        // this test and is held only to the ignore list.
        if ((app != null && (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0)
                || isIgnored(info)) {
            return;
        }
        // A later hit for a package already in this list adds its detail to that entry and keeps
        // the first reason. Each list therefore has at most one entry per package.
        for (SuspiciousAppInfo seen : found) {
            if (seen.packageInfo.packageName.equals(packageName)) {
                seen.permissions.add(what);
                return;
            }
        }
        // List.of is immutable, so the detail is copied into a LinkedHashSet that the merge step
        // above can add to.
        found.add(new SuspiciousAppInfo(info, reason, new LinkedHashSet<>(List.of(what))));
    }
}
