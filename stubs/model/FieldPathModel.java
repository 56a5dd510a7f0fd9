// Stand-in for Firestore's model FieldPath: the segments of a field's path, compared by value.
package model;

import java.util.ArrayList;
import java.util.List;

public final class FieldPathModel {

    public static final FieldPathModel EMPTY = new FieldPathModel(List.of());

    public final List<String> segments;

    public FieldPathModel(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    public FieldPathModel append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new FieldPathModel(longer);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public boolean isPrefixOf(FieldPathModel other) {
        return segments.size() <= other.segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    public String canonicalString() {
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPathModel && segments.equals(((FieldPathModel) other).segments);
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
