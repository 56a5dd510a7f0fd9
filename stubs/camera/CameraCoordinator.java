// Stand-in for CameraX's camera coordinator: the bound use cases and features, refreshed on demand.
package camera;

import java.util.List;
import java.util.Set;

public class CameraCoordinator {

    public final Set features;

    public final List useCases;

    public int refreshCount;

    public CameraCoordinator(Set features, List useCases) {
        this.features = features;
        this.useCases = useCases;
    }

    public void refresh() {
        refreshCount++;
    }
}
