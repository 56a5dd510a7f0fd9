package app.hash;

/** Arithmetic helper of the string hiding: a class's name length or'ed into a seed. */
public final class ClassHash {
    private ClassHash() {
    }

    public static int of(Class<?> type, int seed) {
        return type.getName().length() | seed;
    }
}
