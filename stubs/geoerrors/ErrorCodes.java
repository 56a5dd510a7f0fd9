// Stand-in for the Flutter geolocator's ErrorCodes.
package geoerrors;

public enum ErrorCodes {
    errorWhileAcquiringPosition,
    locationServicesDisabled
}
