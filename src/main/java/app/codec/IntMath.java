package app.codec;

/** Arithmetic helper of the string hiding: plain sums of two ints. */
public final class IntMath {
    private IntMath() {
    }

    public static int merge(int a, int b) {
        return a + b;
    }

    public static int combine(int a, int b) {
        return 2 * a - b;
    }
}
