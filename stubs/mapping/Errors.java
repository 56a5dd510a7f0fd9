// Stand-in for the Firestore mapper's error context.
package mapping;

import tags.Tag;

public final class Errors {

    public static final Tag tag = new Tag();

    private Errors() {
    }
}
