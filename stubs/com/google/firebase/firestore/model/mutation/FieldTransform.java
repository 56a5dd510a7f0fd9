// Stand-in for Firestore's FieldTransform: a field path and the transform applied there.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.FieldPath;

public final class FieldTransform {

    public final FieldPath fieldPath;

    public final Object operation;

    public FieldTransform(FieldPath fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
