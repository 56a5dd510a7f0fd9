// Stand-in for GMS base's ConnectionResult: a status code.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int INTERNAL_ERROR = 8;
    public static final int DEVELOPER_ERROR = 10;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return this.statusCode;
    }

    @Override
    public String toString() {
        // Gives the bare number, as in statusCode=8; GMS's ConnectionResult prints the code's name
        // along with its resolution and message.
        return "ConnectionResult{statusCode=" + this.statusCode + "}";
    }
}
