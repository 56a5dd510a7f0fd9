// Stand-in for Firestore's FieldValue.increment() sentinel: the number to add.
package fieldvalues;

public final class Increment extends FieldValueBase {

    public final Number operand;

    public Increment(Number operand) {
        this.operand = operand;
    }

    @Override
    public String methodName() {
        return "FieldValue.increment";
    }
}
