// Stand-in for Firestore's FieldValue.delete() sentinel.
package fieldvalues;

public final class DeleteMarker extends FieldValueBase {

    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
