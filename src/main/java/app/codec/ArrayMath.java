package app.codec;

/** Arithmetic helper of the string hiding: plain sums of ints. */
public final class ArrayMath {
    private ArrayMath() {
    }

    public static int combine(int a, int b) {
        return a + b;
    }

    public static int mix(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static int length(int a, int b, int c) {
        return ArrayUtil.combine(a, b, c);
    }
}
