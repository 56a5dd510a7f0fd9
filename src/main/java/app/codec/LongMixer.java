package app.codec;

/** Arithmetic helper of the string hiding: a plain combination of four longs. */
public final class LongMixer {
    private LongMixer() {
    }

    public static long mix(long a, long b, long c, long d) {
        return (a | b) + c + d;
    }

    public static long combine(long a, long b, long c, long d) {
        return mix(a, b, c, d);
    }
}
