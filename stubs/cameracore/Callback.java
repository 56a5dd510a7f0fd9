// Stand-in for CameraX's callback told to close on a failure.
package cameracore;

public interface Callback {

    void closeAll(Throwable error);
}
