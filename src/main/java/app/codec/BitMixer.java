package app.codec;

/** Arithmetic helper of the string hiding: plain sums and differences of four ints. */
public final class BitMixer {
    private BitMixer() {
    }

    public static int mix(int a, int b, int c, int d) {
        return b + c + a - d;
    }

    public static int blend(int a, int b, int c, int d) {
        return c - a * b + d;
    }
}
