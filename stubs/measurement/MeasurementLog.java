// Stand-in for GMS measurement's logger: one channel per level.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel h = new LogChannel(Log.ERROR);
    public final LogChannel j = new LogChannel(Log.WARN);
    public final LogChannel l = new LogChannel(Log.WARN);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /** An app id as logs show it. */
    public static Object appIdForLog(String appId) {
        return appId;
    }
}
