// Stand-in for Firestore's GeoPoint.
package fieldvalues;

public final class GeoPointValue {

    public final double latitude;

    public final double longitude;

    public GeoPointValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
