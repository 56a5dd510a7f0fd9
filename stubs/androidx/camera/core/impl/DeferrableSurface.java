// Stand-in for CameraX's DeferrableSurface: a surface that can be closed once, and released when its session
// closes.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public boolean closed;
    public boolean released;

    public void close() {
        closed = true;
    }

    public void release() {
        released = true;
    }
}
