// Stand-in for Firestore's FieldValue: a sentinel named by the method that makes it, and its delete, server
// timestamp, array union, array remove and increment sentinels.
package com.google.firebase.firestore;

import java.util.List;

/**
 * Lacks Firestore's static factories such as delete() and increment(), so each sentinel is built
 * with its public constructor.
 */
public abstract class FieldValue {

    public abstract String getMethodName();

    public static final class DeleteFieldValue extends FieldValue {

        @Override
        public String getMethodName() {
            return "FieldValue.delete";
        }
    }

    public static final class ServerTimestampFieldValue extends FieldValue {

        @Override
        public String getMethodName() {
            return "FieldValue.serverTimestamp";
        }
    }

    public static final class ArrayUnionFieldValue extends FieldValue {

        public final List<Object> elements;

        public ArrayUnionFieldValue(List<Object> elements) {
            this.elements = elements;
        }

        @Override
        public String getMethodName() {
            return "FieldValue.arrayUnion";
        }
    }

    public static final class ArrayRemoveFieldValue extends FieldValue {

        public final List<Object> elements;

        public ArrayRemoveFieldValue(List<Object> elements) {
            this.elements = elements;
        }

        @Override
        public String getMethodName() {
            return "FieldValue.arrayRemove";
        }
    }

    public static final class NumericIncrementFieldValue extends FieldValue {

        public final Number operand;

        public NumericIncrementFieldValue(Number operand) {
            this.operand = operand;
        }

        @Override
        public String getMethodName() {
            return "FieldValue.increment";
        }
    }
}
