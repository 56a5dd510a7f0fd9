// Stand-in for the Flutter geolocator's location callback: its client and options.
package geolocator;

public class LocationCallbackImpl {
    public FusedProvider client;
    public Options options;

    public static final class Options {
        public boolean useMslAltitude;
    }
}
