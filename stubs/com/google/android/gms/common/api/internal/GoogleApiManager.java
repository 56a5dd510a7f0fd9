// Stand-in for GMS base's GoogleApiManager: the connections by API key.
package com.google.android.gms.common.api.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleApiManager {

    public final Map<ApiKey, ApiConnection> connections = new ConcurrentHashMap<>();
}
