package app.codec;

/** Arithmetic helper of the string hiding: plain combinations of ints. */
public final class IntBits {
    private IntBits() {
    }

    public static int mix(int a, int b, int c) {
        return ArrayUtil.combine(a, b, c);
    }

    public static int merge(int a, int b) {
        return a | b;
    }
}
