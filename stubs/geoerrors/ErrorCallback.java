// Stand-in for the Flutter geolocator's ErrorCallback.
package geoerrors;

public interface ErrorCallback {
    void onError(ErrorCodes code);
}
