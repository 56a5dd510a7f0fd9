// Stand-in for CameraX's DeferrableSurface: a surface that can be closed once.
package camerabase;

public class ClosableSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
