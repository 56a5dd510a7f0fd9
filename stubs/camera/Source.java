// Stand-in for CameraX's camera config provider.
package camera;

import cameracore.CameraConfig;

public interface Source {

    CameraConfig unsupported();
}
