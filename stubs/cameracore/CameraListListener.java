// Stand-in for CameraX's listener of the available camera ids.
package cameracore;

import java.util.List;

public interface CameraListListener {

    void onCamerasUpdated(List cameraIds);
}
