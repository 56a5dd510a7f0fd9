// Stand-in for Firestore's FieldValue.serverTimestamp() sentinel.
package fieldvalues;

public final class ServerTimestamp extends FieldValueBase {

    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
