// Stand-in for Firestore's internal assertion helper Assert: hardAssert throws when its condition fails,
// fail builds the error to throw.
package com.google.firebase.firestore.util;

public final class Assert {

    private Assert() {
    }

    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("Internal assertion failed: " + message);
        }
    }

    public static AssertionError fail(String format, Object... args) {
        return new AssertionError(String.format(format, args));
    }
}
