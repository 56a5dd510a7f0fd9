// Stand-in for the geolocator plugin's fused location client: its context and the plugin's error callback.
package geolocation;

import android.content.Context;
import geoerrors.ErrorCallback;

public final class LocationTracker {

    public final Context context;

    public final Plugin plugin = new Plugin();

    public LocationTracker(Context context) {
        this.context = context;
    }

    /** Where the plugin's error callback is set. */
    public static final class Plugin {

        public ErrorCallback errorCallback;
    }
}
