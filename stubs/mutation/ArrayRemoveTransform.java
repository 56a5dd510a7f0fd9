// Stand-in for Firestore's array remove transform: the encoded elements.
package mutation;

import java.util.List;

public final class ArrayRemoveTransform {

    public final List elements;

    public ArrayRemoveTransform(List elements) {
        this.elements = elements;
    }
}
