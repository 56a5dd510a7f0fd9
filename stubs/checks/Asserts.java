// Stand-in for Firestore's internal assertions.
package checks;

public final class Asserts {

    private Asserts() {
    }

    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("Internal assertion failed: " + message);
        }
    }

    public static void fail(String format, Object... args) {
        throw new AssertionError("Internal assertion failed: " + String.format(format, args));
    }
}
