// Stand-in for Firestore's internal assertions (util.Assert).
package com.google.firebase.firestore.util;

public final class Assert {

    private Assert() {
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
