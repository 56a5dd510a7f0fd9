// Stand-in for the limit type of Firestore's bundled query message (renamed bundles.LimitKind).
package bundles;

public enum LimitKind {
    FIRST,
    LAST
}
