package app.collect;

/** A string value of measurement's expression engine. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
