package app.codec;

/** Arithmetic helper of the string hiding: the sum of four ints. */
public final class IntMixer {
    private IntMixer() {
    }

    public static int mix(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
