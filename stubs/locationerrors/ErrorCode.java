// Stand-in for the geolocator plugin's error codes.
package locationerrors;

public enum ErrorCode { locationServicesDisabled }
