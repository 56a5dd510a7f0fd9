// Stand-in for CameraX's camera info: the features the camera supports.
package cameracore;

import java.util.Set;

public class CameraInfoModel {

    public final Set supportedFeatures;

    public CameraInfoModel(Set supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }
}
