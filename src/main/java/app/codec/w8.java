package app.codec;

import java.util.concurrent.atomic.AtomicBoolean;

/** Zoom state of the auto-zoom: the ratio last applied and whether a request is in flight. */
public final class w8 {

    public final Object c = new Object();

    /** The zoom ratio last applied. */
    public float j = 1.0F;

    /** True while a zoom request is in flight. */
    public final AtomicBoolean b = new AtomicBoolean();

    /** Whether the ratio still waits to be applied. */
    public boolean f;

    /** The ratio last reported with its request, or null. */
    public Float k;

    public void e(boolean pending) {
        this.f = pending;
    }

    /** Reports an applied zoom ratio with the request that asked for it. */
    public void d(Object request, Object source, Float ratio, Object detail) {
        this.k = ratio;
    }
}
