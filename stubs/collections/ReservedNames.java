// Stands in for Guava's ImmutableSet as the measurement library shades it; hands on to Guava's.
package collections;

import com.google.common.collect.ImmutableSet;
import java.util.Arrays;

public final class ReservedNames {
    private final ImmutableSet<Object> elements;

    private ReservedNames(ImmutableSet<Object> elements) {
        this.elements = elements;
    }

    /** The set of the first {@code n} elements; a name given twice is kept once. */
    public static ReservedNames construct(int n, Object... elements) {
        return new ReservedNames(ImmutableSet.copyOf(Arrays.asList(elements).subList(0, n)));
    }

    public boolean contains(Object element) {
        return this.elements.contains(element);
    }
}
