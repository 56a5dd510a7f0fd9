package app.codec;

/** Arithmetic helper of the string hiding: a difference and plain sums of ints. */
public final class IndexMixer {
    private IndexMixer() {
    }

    public static int mix(int a, int b) {
        return b - a;
    }

    public static int next(int a, int b, int c, int d) {
        return BitMixer.mix(a, b, c, d);
    }
}
