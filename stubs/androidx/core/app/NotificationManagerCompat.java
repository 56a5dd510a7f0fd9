// Stand-in for AndroidX core's NotificationManagerCompat: only the packages of the enabled notification
// listeners, read from the platform's secure settings.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public final class NotificationManagerCompat {

    private NotificationManagerCompat() {
    }

    public static Set<String> getEnabledListenerPackages(Context context) {
        Set<String> packages = new HashSet<>();
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabled != null) {
            for (String flattened : enabled.split(":", -1)) {
                ComponentName component = ComponentName.unflattenFromString(flattened);
                if (component != null) {
                    packages.add(component.getPackageName());
                }
            }
        }
        return packages;
    }
}
