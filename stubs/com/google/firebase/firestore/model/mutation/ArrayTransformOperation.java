// Stand-in for Firestore's ArrayTransformOperation: the encoded elements of an array union or an array remove.
package com.google.firebase.firestore.model.mutation;

import java.util.List;

public abstract class ArrayTransformOperation {

    public final List elements;

    ArrayTransformOperation(List elements) {
        this.elements = elements;
    }

    /** The array union transform. */
    public static final class Union extends ArrayTransformOperation {

        public Union(List elements) {
            super(elements);
        }
    }

    /** The array remove transform. */
    public static final class Remove extends ArrayTransformOperation {

        public Remove(List elements) {
            super(elements);
        }
    }
}
