package app.collect;

/** The context that {@link Defaults} initialises with itself. */
public final class DefaultsContext {
    public static final DefaultsContext DEFAULT = new DefaultsContext();

    private DefaultsContext() {
    }
}
