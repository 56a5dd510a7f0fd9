// Stand-in for Firestore's model FieldPath: the segments of a field's path, compared by value.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

public final class FieldPath {

    public static final FieldPath EMPTY = new FieldPath(List.of());

    public final List<String> segments;

    public FieldPath(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    public FieldPath append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new FieldPath(longer);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public boolean isPrefixOf(FieldPath other) {
        return segments.size() <= other.segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    /**
     * Joins the segments as they are, whereas Firestore's model FieldPath wraps in backticks any
     * segment that is not a plain identifier.
     */
    public String canonicalString() {
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && segments.equals(((FieldPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
