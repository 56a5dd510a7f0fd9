package app.meta;

import app.hash.ClassHash;

/** Arithmetic helper of the string hiding; the same value as {@link ClassHash#of}. */
public final class ClassCodes {
    private ClassCodes() {
    }

    public static int code(Class<?> type, int seed) {
        return ClassHash.of(type, seed);
    }
}
