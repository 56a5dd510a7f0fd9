// Stand-in for Firestore's UserData.ParseContext: where in a parse a value sits.
package parsing;

import java.util.ArrayList;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.mutation.FieldTransform;
import parseresults.Operation;
import userdata.ParseState;

public final class ParseContext {

    public final ParseState state;

    public final FieldPath path;

    public final boolean inArray;

    public ParseContext(ParseState state, FieldPath path, boolean inArray) {
        this.state = state;
        this.path = path;
        this.inArray = inArray;
    }

    public boolean isWrite() {
        Operation operation = state.operation;
        return operation == Operation.Set || operation == Operation.MergeSet || operation == Operation.Update;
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
