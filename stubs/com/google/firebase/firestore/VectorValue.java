// Stand-in for Firestore's VectorValue: its elements.
package com.google.firebase.firestore;

public final class VectorValue {

    public final double[] values;

    public VectorValue(double[] values) {
        this.values = values.clone();
    }
}
