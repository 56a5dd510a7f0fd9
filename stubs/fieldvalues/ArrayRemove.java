// Stand-in for Firestore's FieldValue.arrayRemove() sentinel: the elements it names.
package fieldvalues;

import java.util.List;

public final class ArrayRemove extends FieldValueBase {

    public final List<Object> elements;

    public ArrayRemove(List<Object> elements) {
        this.elements = elements;
    }

    @Override
    public String methodName() {
        return "FieldValue.arrayRemove";
    }
}
