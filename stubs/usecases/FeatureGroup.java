// Stand-in for CameraX's feature group: the set of features used together.
package usecases;

import java.util.Set;

public final class FeatureGroup {

    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }
}
