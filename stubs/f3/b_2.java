// Stand-in for GMS Wrappers' package manager wrapper.
package f3;

import android.content.Context;

public final class b_2 {

    private final Context a;

    private b_2(Context context) {
        this.a = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    /** isCallerInstantApp */
    public boolean h() {
        return this.a.getPackageManager().isInstantApp();
    }
}
