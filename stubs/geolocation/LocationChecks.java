// Stand-in for the geolocator plugin's location service check: asks Android's LocationManager.
package geolocation;

import android.content.Context;
import android.location.LocationManager;

public final class LocationChecks {

    private LocationChecks() {
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
