// Stand-in for GMS measurement's logger: one channel per level.
package x3;

import android.util.Log;

public final class K_2 {

    public final J7.b_2 g = new J7.b_2(Log.ERROR);
    public final J7.b_2 h = new J7.b_2(Log.ERROR);
    public final J7.b_2 j = new J7.b_2(Log.WARN);
    public final J7.b_2 l = new J7.b_2(Log.WARN);
    public final J7.b_2 m = new J7.b_2(Log.INFO);
    public final J7.b_2 p = new J7.b_2(Log.DEBUG);
    public final J7.b_2 x = new J7.b_2(Log.VERBOSE);

    /** An app id as logs show it. */
    public static Object z(String appId) {
        return appId;
    }
}
