// Stand-in for Firestore's GeoPoint.
package com.google.firebase.firestore;

public final class GeoPoint {

    public final double latitude;

    public final double longitude;

    /**
     * Unlike Firestore, this does not check that latitude is within ±90 and longitude within ±180.
     */
    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
