// Stand-in for a CameraX capture session handle that can be closed.
package camera;

public interface SessionHandle {

    void close();
}
