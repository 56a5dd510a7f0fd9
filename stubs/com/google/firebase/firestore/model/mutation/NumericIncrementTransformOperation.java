// Stand-in for Firestore's NumericIncrementTransformOperation: the encoded operand.
package com.google.firebase.firestore.model.mutation;

import com.google.firestore.v1.Value;

public final class NumericIncrementTransformOperation {

    public final Value operand;

    public NumericIncrementTransformOperation(Value operand) {
        this.operand = operand;
    }
}
