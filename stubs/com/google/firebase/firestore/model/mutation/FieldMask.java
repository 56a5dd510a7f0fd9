// Stand-in for Firestore's FieldMask: a set of field paths.
package com.google.firebase.firestore.model.mutation;

import java.util.Set;

public final class FieldMask {

    public final Set paths;

    public FieldMask(Set paths) {
        this.paths = paths;
    }
}
