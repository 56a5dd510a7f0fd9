// Stand-in for Firestore's internal assertion helper Assert: fail builds the error to throw.
package com.google.firebase.firestore.util;

public final class Assert {

    private Assert() {
    }

    public static AssertionError fail(String format, Object... args) {
        return new AssertionError(String.format(format, args));
    }
}
