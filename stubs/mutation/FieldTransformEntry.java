// Stand-in for Firestore's FieldTransform: a field path and the transform applied there.
package mutation;

import com.google.firebase.firestore.model.FieldPath;

public final class FieldTransformEntry {

    public final FieldPath fieldPath;

    public final Object operation;

    public FieldTransformEntry(FieldPath fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
