package app.collect;

/** A measurement flag compiled into the client. */
public final class CompiledFlag {

    private static final boolean ENABLED = true;

    private CompiledFlag() {
    }

    public static boolean isEnabled() {
        return ENABLED;
    }
}
