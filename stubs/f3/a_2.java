// Stand-in for GMS InstantApps: whether the app runs as an instant app.
package f3;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static boolean q(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
