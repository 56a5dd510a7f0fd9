package app.codec;

import java.util.concurrent.atomic.AtomicBoolean;

/** Zoom state of the auto-zoom: the ratio last applied and whether a request is in flight. */
public final class ZoomState {

    public final Object lock = new Object();

    /** The zoom ratio last applied. */
    public float zoomRatio = 1.0F;

    /** True while a zoom request is in flight. */
    public final AtomicBoolean requestInFlight = new AtomicBoolean();

    /** Whether the ratio still waits to be applied. */
    public boolean pending;

    /** The ratio last reported with its request, or null. */
    public Float reportedRatio;

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /** Reports an applied zoom ratio with the request that asked for it. */
    public void reportZoom(Object request, Object source, Float ratio, Object detail) {
        this.reportedRatio = ratio;
    }
}
