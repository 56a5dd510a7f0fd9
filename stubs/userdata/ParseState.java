// Stand-in for Firestore's UserData.ParseAccumulator: the field paths and transforms a parse collects.
package userdata;

import java.util.ArrayList;
import java.util.HashSet;
import com.google.firebase.firestore.model.FieldPath;
import parseresults.Operation;
import parsing.ParseContext;

public final class ParseState {

    public final Operation operation;

    public final HashSet fields = new HashSet();

    public final ArrayList transforms = new ArrayList();

    public ParseState(Operation operation) {
        this.operation = operation;
    }

    public ParseContext root() {
        return new ParseContext(this, FieldPath.EMPTY, false);
    }
}
