// Stand-in for Play services' LocationAvailability: its status code (below 1000 means available).
package com.google.android.gms.location;

public final class LocationAvailability {

    public final int locationStatus;

    public LocationAvailability(int status) {
        this.locationStatus = status;
    }
}
