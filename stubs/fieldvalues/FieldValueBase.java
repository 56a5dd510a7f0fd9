// Stand-in for Firestore's FieldValue: a sentinel named by the method that makes it.
package fieldvalues;

public abstract class FieldValueBase {

    public abstract String methodName();
}
