// Stand-in for Firestore's FieldTransform: a field path and the transform applied there.
package mutation;

import model.FieldPathModel;

public final class FieldTransformEntry {

    public final FieldPathModel fieldPath;

    public final Object operation;

    public FieldTransformEntry(FieldPathModel fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
