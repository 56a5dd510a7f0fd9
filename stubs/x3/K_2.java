// Stand-in for GMS measurement's logger: one channel per level.
package x3;

import android.util.Log;

import measurement.LogChannel;

public final class K_2 {

    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel h = new LogChannel(Log.ERROR);
    public final LogChannel j = new LogChannel(Log.WARN);
    public final LogChannel l = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /** An app id as logs show it. */
    public static Object z(String appId) {
        return appId;
    }
}
