// Stand-in for Firestore's FieldValue.arrayUnion() sentinel: the elements it names.
package fieldvalues;

import java.util.List;

public final class ArrayUnion extends FieldValueBase {

    public final List<Object> elements;

    public ArrayUnion(List<Object> elements) {
        this.elements = elements;
    }

    @Override
    public String methodName() {
        return "FieldValue.arrayUnion";
    }
}
