// Stand-in for Firestore's public FieldPath: made from a dot-separated path.
package com.google.firebase.firestore;

import java.util.Arrays;

public final class FieldPath {

    public final com.google.firebase.firestore.model.FieldPath internalPath;

    private FieldPath(com.google.firebase.firestore.model.FieldPath internalPath) {
        this.internalPath = internalPath;
    }

    /**
     * Lacks Firestore's rejection of paths containing '~', '*', '/', '[' or ']', which points
     * callers to FieldPath.of() instead.
     */
    public static FieldPath fromDotSeparatedPath(String path) {
        String[] segments = path.split("\\.", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path (" + path + "): empty segment");
            }
        }
        return new FieldPath(new com.google.firebase.firestore.model.FieldPath(Arrays.asList(segments)));
    }
}
