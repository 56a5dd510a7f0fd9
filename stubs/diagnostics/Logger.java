// Stand-in for Firestore's internal assertion helper (renamed diagnostics.Logger): fail builds the error to throw.
package diagnostics;

public final class Logger {

    private Logger() {
    }

    public static AssertionError fail(String format, Object... args) {
        return new AssertionError(String.format(format, args));
    }
}
