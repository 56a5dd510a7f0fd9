// Stand-in for Firestore's row mapping function (renamed functions.Mapper).
package functions;

public interface Mapper<A, B> {
    B apply(A input);
}
