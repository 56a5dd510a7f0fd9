// Stand-in for CameraX's DeferrableSurface: released once, when its session closes.
package cameracore;

public class DeferredSurface {

    public boolean released;

    public void release() {
        released = true;
    }
}
