package app.codec;

import android.util.Log;

/** Callback of a zoom request: the request's values and the zoom state they go to. */
public final class ZoomRequestCallback {

    public final Object request;
    public final Object source;
    public final Object detail;
    public final ZoomState state;

    public ZoomRequestCallback(ZoomState state, Object request, Object source, Object detail) {
        this.state = state;
        this.request = request;
        this.source = source;
        this.detail = detail;
    }

    /** The zoom request failed: logged, and the state is free for the next request. */
    public void onFailure(Throwable failure) {
        Log.w("AutoZoom", "Failed to set zoom ratio", failure);
        this.state.requestInFlight.set(false);
    }
}
