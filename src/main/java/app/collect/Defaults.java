package app.collect;

public abstract class Defaults {
    public static final DefaultValue instance = new DefaultValue(1);

    // Touches DefaultsContext so that it is initialized together with this class.
    static {
        DefaultsContext context = DefaultsContext.DEFAULT;
    }
}
