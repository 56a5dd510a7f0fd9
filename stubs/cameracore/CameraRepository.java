// Stand-in for CameraX's camera repository: keeps the camera ids it was last given.
package cameracore;

import java.util.ArrayList;
import java.util.List;

public class CameraRepository implements CameraListListener {

    public List cameraIds = new ArrayList();

    @Override
    public void onCamerasUpdated(List cameraIds) {
        this.cameraIds = new ArrayList(cameraIds);
    }
}
