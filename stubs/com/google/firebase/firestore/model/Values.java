// Stand-in for Firestore's Values constants: the type marker of a vector value.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;
import firestore.proto.ValueBuilder;

public final class Values {

    public static final Value vectorType;

    static {
        ValueBuilder builder = Value.newBuilder();
        builder.setStringValue("__vector__");
        vectorType = (Value) builder.build();
    }

    private Values() {
    }
}
