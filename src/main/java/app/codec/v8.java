package app.codec;

import android.util.Log;

/** Callback of a zoom request: the request's values and the zoom state they go to. */
public final class v8 {

    public final Object a;
    public final Object b;
    public final Object c;
    public final w8 e;

    public v8(w8 state, Object request, Object source, Object detail) {
        this.e = state;
        this.a = request;
        this.b = source;
        this.c = detail;
    }

    /** The zoom request failed: logged, and the state is free for the next request. */
    public void a(Throwable failure) {
        Log.w("AutoZoom", "Failed to set zoom ratio", failure);
        this.e.b.set(false);
    }
}
