// Stand-in for Firestore's public FieldPath: made from a dot-separated path.
package fieldvalues;

import java.util.Arrays;
import model.FieldPathModel;

public final class UserFieldPath {

    public final FieldPathModel internalPath;

    private UserFieldPath(FieldPathModel internalPath) {
        this.internalPath = internalPath;
    }

    public static UserFieldPath fromDotSeparatedPath(String path) {
        String[] segments = path.split("\\.", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path (" + path + "): empty segment");
            }
        }
        return new UserFieldPath(new FieldPathModel(Arrays.asList(segments)));
    }
}
