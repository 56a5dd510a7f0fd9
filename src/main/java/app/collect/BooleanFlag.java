package app.collect;

/** A measurement flag; with no flag service here it holds the default it was made with. */
public final class BooleanFlag {
    public final String name;
    private final Object defaultValue;

    public BooleanFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return this.defaultValue;
    }
}
