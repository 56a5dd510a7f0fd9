// Stand-in for CameraX's resolved feature group.
package resolution;

import usecases.FeatureGroup;

public final class Success implements Resolution {

    public final FeatureGroup featureGroup;

    public Success(FeatureGroup featureGroup) {
        this.featureGroup = featureGroup;
    }
}
