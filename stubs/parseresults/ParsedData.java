// Stand-in for Firestore's ParsedSetData / ParsedUpdateData: the parsed document, its mask and transforms.
package parseresults;

import java.util.List;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;

public final class ParsedData {

    public final ObjectValue data;

    public final FieldMask fieldMask;

    public final List fieldTransforms;

    public ParsedData(ObjectValue data, FieldMask fieldMask, List fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
