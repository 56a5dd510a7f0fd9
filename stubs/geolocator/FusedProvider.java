// Stand-in for the Flutter geolocator's FusedLocationClient: its callbacks and location API.
package geolocator;

import android.location.Location;

import geoerrors.ErrorCallback;
import locationapi.LocationApiClient;

public class FusedProvider {
    public PositionListener positionChangedCallback;
    public LocationSink locationSink;
    public LocationApiClient api;
    public LocationCallbackImpl locationCallback;
    public ErrorCallback errorCallback;

    public interface PositionListener {
        void onPositionChanged(Location location);
    }

    public interface LocationSink {
        void onLocation(Location location);
    }
}
