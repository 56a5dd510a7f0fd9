// Stand-in for GMS measurement's deferred call; kind 16 logs an app's event with the host's service.
package handlers;

import android.os.Bundle;

import measurement.MeasurementHost;
import measurement.MeasurementRuntime;

public final class DeferredCall implements Runnable {
    private final Object owner;
    private final String appId;
    private final String name;
    private final Bundle params;
    private final int kind;

    public DeferredCall(Object owner, String appId, String name, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 16) {
            MeasurementRuntime service = ((MeasurementHost) ((app.strings.MultiRoleAdapter) owner).target).service;
            MeasurementRuntime.checkEvents(service.events);
            service.events.logEvent(System.currentTimeMillis(), params, appId, name);
        }
    }
}
