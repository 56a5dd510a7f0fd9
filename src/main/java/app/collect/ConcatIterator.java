/*
 * Yields every element of the first iterator, then every element of the second, wrapping each in a
 * StringValue: elements of first are cast to Integer and rendered in decimal, and elements of
 * second are cast to String. Once both are exhausted, next throws NoSuchElementException.
 */
package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(ListValue listValue, Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        if (first.hasNext()) {
            return true;
        }
        return second.hasNext();
    }

    @Override
    public final Object next() {
        if (first.hasNext()) {
            return new StringValue(((Integer) first.next()).toString());
        }
        if (second.hasNext()) {
            return new StringValue((String) second.next());
        }
        throw new NoSuchElementException();
    }
}
