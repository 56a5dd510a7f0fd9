// Stand-in for Firestore's FieldMask: a set of field paths.
package mutation;

import java.util.Set;

public final class FieldMaskModel {

    public final Set paths;

    public FieldMaskModel(Set paths) {
        this.paths = paths;
    }
}
