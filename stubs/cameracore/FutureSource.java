// Stand-in for a CameraX future that takes a listener to run on completion.
package cameracore;

public interface FutureSource {

    void addListener(Object listener);
}
