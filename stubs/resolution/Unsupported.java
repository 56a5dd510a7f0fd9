// Stand-in for CameraX's result naming the use case a feature lacks.
package resolution;

import features.Feature;

public final class Unsupported implements Resolution {

    public final String requiredUseCase;

    public final Feature feature;

    public Unsupported(String requiredUseCase, Feature feature) {
        this.requiredUseCase = requiredUseCase;
        this.feature = feature;
    }
}
