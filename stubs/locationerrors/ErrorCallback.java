// Stand-in for the geolocator plugin's error callback.
package locationerrors;

public interface ErrorCallback {

    void onError(ErrorCode code);
}
