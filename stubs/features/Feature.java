// Stand-in for CameraX's groupable feature: a feature of one type, supported when the camera lists it.
package features;

import camera.CameraCoordinator;
import cameracore.CameraInfoModel;

public final class Feature {

    public enum Type { IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION }

    private final Type type;

    public Feature(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public boolean isSupported(CameraCoordinator coordinator, CameraInfoModel cameraInfo) {
        return cameraInfo.supportedFeatures.contains(this);
    }

    @Override
    public String toString() {
        return "Feature(" + type + ")";
    }
}
