// Stand-in for GMS base's ConnectionResult: a status code.
package com.google.android.gms.common;

public final class ConnectionResult {

    public final int b;

    public ConnectionResult(int statusCode) {
        this.b = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + this.b + "}";
    }
}
