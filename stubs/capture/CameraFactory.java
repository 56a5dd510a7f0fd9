// Stand-in for CameraX's camera factory: keeps the camera ids it was last updated with.
package capture;

import java.util.ArrayList;
import java.util.List;

public class CameraFactory {

    private List<String> ids = new ArrayList<>();

    public void update(List<String> cameraIds) {
        ids = new ArrayList<>(cameraIds);
    }

    public Iterable<String> getAvailableCameraIds() {
        return ids;
    }
}
