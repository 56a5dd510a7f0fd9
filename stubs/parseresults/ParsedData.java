// Stand-in for Firestore's ParsedSetData / ParsedUpdateData: the parsed document, its mask and transforms.
package parseresults;

import java.util.List;
import model.DocumentData;
import mutation.FieldMaskModel;

public final class ParsedData {

    public final DocumentData data;

    public final FieldMaskModel fieldMask;

    public final List fieldTransforms;

    public ParsedData(DocumentData data, FieldMaskModel fieldMask, List fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
