// Stand-in for GoogleApiManager's connection to one API (GMS base): keeps the failures reported.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class ApiConnection {

    public final List<ConnectionResult> failures = new ArrayList<>();

    public void onConnectionFailed(ConnectionResult result, Exception exception) {
        this.failures.add(result);
    }
}
