// Stand-in for Firestore's array union transform: the encoded elements.
package mutation;

import java.util.List;

public final class ArrayUnionTransform {

    public final List elements;

    public ArrayUnionTransform(List elements) {
        this.elements = elements;
    }
}
