package app.collect;

import com.google.protobuf.WireFormat.FieldType;

/** The key and value types of a map entry. */
public final class EntryTypes {
    public final FieldType first;
    public final FieldType second;

    public EntryTypes(FieldType first, FieldType second) {
        this.first = first;
        this.second = second;
    }
}
