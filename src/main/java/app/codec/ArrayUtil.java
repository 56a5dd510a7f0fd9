package app.codec;

/** Arithmetic helper of the string hiding: a doubled int less two others, and an array's tail. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static int combine(int a, int b, int c) {
        return 2 * a - b - c;
    }

    /** The count of bytes past the last whole group of four. */
    public static int tailLength(int length) {
        return length & 3;
    }

    public static int reduce(int length) {
        return tailLength(length);
    }
}
