package app.collect;

/** A measurement flag compiled into the client. */
public final class O3_2 {

    private static final boolean ENABLED = true;

    private O3_2() {
    }

    public static boolean a() {
        return ENABLED;
    }
}
