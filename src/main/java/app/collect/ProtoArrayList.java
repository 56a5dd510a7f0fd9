/*
 * A repeated field backed by an ArrayList; each writer checks the mutable flag first, so the
 * frozen EMPTY list throws UnsupportedOperationException on set, add or remove, while
 * mutableCopyWithCapacity returns a new writable list with the same elements.
 */
package app.collect;

import java.util.ArrayList;

/** The array-backed repeated field; {@link #EMPTY} is the frozen empty list that all messages share. */
public final class ProtoArrayList extends AbstractProtoList {
    public static final ProtoList EMPTY;

    static {
        ProtoArrayList empty = new ProtoArrayList(new ArrayList(0));
        // Frozen before it is published, so no message sharing EMPTY can change it.
        empty.isMutable = false;
        EMPTY = empty;
    }

    private final ArrayList elements;

    private ProtoArrayList(ArrayList elements) {
        this.elements = elements;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(this.elements);
        return new ProtoArrayList(copy);
    }

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return this.elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        this.elements.add(index, element);
        // modCount grows on each structural change so AbstractList's iterators fail fast; set
        // leaves it alone because the size stays the same.
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        this.modCount++;
        return this.elements.remove(index);
    }
}
