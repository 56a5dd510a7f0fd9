// Stand-in for Firestore's UserData: what a parse is for (Source), the field paths and transforms it collects
// (ParseAccumulator), where in it a value sits (ParseContext), and the parsed document with its mask and transforms
// (ParsedData, standing for both ParsedSetData and ParsedUpdateData).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class UserData {

    private UserData() {
    }

    /** What a parse is for. */
    public enum Source { Update, Set, MergeSet, Argument, ArrayArgument }

    /** The field paths and transforms a parse collects. */
    public static final class ParseAccumulator {

        public final Source operation;

        public final HashSet fields = new HashSet();

        public final ArrayList transforms = new ArrayList();

        public ParseAccumulator(Source operation) {
            this.operation = operation;
        }

        public ParseContext root() {
            return new ParseContext(this, FieldPath.EMPTY, false);
        }
    }

    /** Where in a parse a value sits. */
    public static final class ParseContext {

        public final ParseAccumulator state;

        public final FieldPath path;

        public final boolean inArray;

        public ParseContext(ParseAccumulator state, FieldPath path, boolean inArray) {
            this.state = state;
            this.path = path;
            this.inArray = inArray;
        }

        public boolean isWrite() {
            Source operation = state.operation;
            return operation == Source.Set || operation == Source.MergeSet || operation == Source.Update;
        }

        public RuntimeException createError(String reason) {
            String where = path == null || path.isEmpty() ? "" : " (in field " + path.canonicalString() + ")";
            return new IllegalArgumentException("Invalid data. " + reason + where);
        }

        public void addToFieldMask(FieldPath fieldPath) {
            state.fields.add(fieldPath);
        }

        public void addToFieldTransforms(FieldPath fieldPath, Object transform) {
            state.transforms.add(new FieldTransform(fieldPath, transform));
        }

        public ParseContext childContext(FieldPath fieldPath) {
            FieldPath childPath = null;
            if (path != null) {
                ArrayList<String> segments = new ArrayList<>(path.segments);
                segments.addAll(fieldPath.segments);
                childPath = new FieldPath(segments);
            }
            ParseContext child = new ParseContext(state, childPath, false);
            // Checks the new segments even when path is null, whereas Firestore's client skips
            // validation for a context with no path.
            for (String segment : fieldPath.segments) {
                child.validateSegment(segment);
            }
            return child;
        }

        public void validateSegment(String segment) {
            if (segment.isEmpty()) {
                throw createError("Document fields must not be empty");
            }
            if (isWrite() && segment.startsWith("__") && segment.endsWith("__")) {
                throw createError("Document fields cannot begin and end with \"__\"");
            }
        }
    }

    /** The parsed document, its mask and transforms. */
    public static final class ParsedData {

        public final ObjectValue data;

        public final FieldMask fieldMask;

        public final List fieldTransforms;

        public ParsedData(ObjectValue data, FieldMask fieldMask, List fieldTransforms) {
            this.data = data;
            this.fieldMask = fieldMask;
            this.fieldTransforms = fieldTransforms;
        }
    }
}
