package app.collect;

/** A default value holder of {@link Defaults}. */
public final class DefaultValue {
    public final int value;

    public DefaultValue(int value) {
        this.value = value;
    }
}
