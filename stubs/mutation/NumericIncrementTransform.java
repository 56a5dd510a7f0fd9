// Stand-in for Firestore's numeric increment transform: the encoded operand.
package mutation;

import com.google.firestore.v1.Value;

public final class NumericIncrementTransform {

    public final Value operand;

    public NumericIncrementTransform(Value operand) {
        this.operand = operand;
    }
}
