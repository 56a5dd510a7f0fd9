package app.codec;

/** Arithmetic helper of the string hiding: the sum of two ints. */
public final class BitOps {
    private BitOps() {
    }

    public static int mix(int a, int b) {
        return a + b;
    }
}
