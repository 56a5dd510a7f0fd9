package app.support;

import app.hash.ClassHash;

/** Arithmetic helper of the string hiding; the same value as {@link ClassHash#of}. */
public final class ClassKey {
    private ClassKey() {
    }

    public static int hash(Class<?> type, int seed) {
        return ClassHash.of(type, seed);
    }
}
