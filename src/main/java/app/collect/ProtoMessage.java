package app.collect;

import java.util.List;
import java.util.Objects;

/** The base of the measurement messages (protobuf-lite's abstract message). */
public abstract class ProtoMessage {

    /** Adds every element to the list, refusing nulls as the element setters do. */
    public static void addAll(Iterable iterable, List list) {
        for (Object element : iterable) {
            list.add(Objects.requireNonNull(element));
        }
    }
}
