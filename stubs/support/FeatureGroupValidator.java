// Stand-in for CameraX's feature group check: every feature of the group must be supported together.
package support;

import camera.CameraCoordinator;
import camerautils.ResolutionException;
import cameracore.CameraInfoModel;
import features.Feature;
import usecases.FeatureGroup;

public final class FeatureGroupValidator {

    private FeatureGroupValidator() {
    }

    public static void validate(CameraInfoModel cameraInfo, CameraCoordinator coordinator, FeatureGroup group)
            throws ResolutionException {
        for (Object feature : group.features) {
            if (!((Feature) feature).isSupported(coordinator, cameraInfo)) {
                throw new ResolutionException(feature + " is not supported in " + group.features);
            }
        }
    }
}
