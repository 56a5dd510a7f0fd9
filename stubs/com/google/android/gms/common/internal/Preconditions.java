// Stand-in for GMS base's Preconditions (com.google.android.gms.common.internal.Preconditions).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

/**
 * Guards that throw NullPointerException, IllegalStateException or IllegalArgumentException when a
 * check fails, using any given message, and otherwise return any value checked.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object errorMessage) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return value;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static String checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static String checkNotEmpty(String text, Object errorMessage) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return text;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
