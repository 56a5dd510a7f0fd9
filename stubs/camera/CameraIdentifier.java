// Stand-in for CameraX's camera identifier: the camera ids it stands for, compared by value.
package camera;

import java.util.List;
import java.util.Objects;

public final class CameraIdentifier {

    private final List<String> ids;

    private final Object compatibilityId;

    public CameraIdentifier(List<String> ids, Object compatibilityId) {
        this.ids = ids;
        this.compatibilityId = compatibilityId;
    }

    public String getId() {
        return ids.get(0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdentifier && ids.equals(((CameraIdentifier) other).ids)
                && Objects.equals(compatibilityId, ((CameraIdentifier) other).compatibilityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ids, compatibilityId);
    }
}
