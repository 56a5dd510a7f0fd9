// Stand-in for GMS measurement's Google app id lookup: the override, else the google_app_id string resource.
package x3;

import android.content.Context;

public final class n0_2 {

    private n0_2() {
    }

    public static String b(Context context, String override) {
        if (override != null) {
            return override;
        }
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
