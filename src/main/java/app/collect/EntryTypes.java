package app.collect;

/** The key and value types of a map entry. */
public final class EntryTypes {
    public final WireFormatType first;
    public final WireFormatType second;

    public EntryTypes(WireFormatType first, WireFormatType second) {
        this.first = first;
        this.second = second;
    }
}
