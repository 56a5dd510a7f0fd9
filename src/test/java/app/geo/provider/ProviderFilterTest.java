/*
 * Checks ProviderFilter.accepts for each kind of filter. Kinds 7 and 21 test their own sets, kind
 * 0 tests its listed values and ranges, and kind 22 and kinds without a case of their own use a
 * shared table.
 */
package app.geo.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ProviderFilter.accepts: a kind with its own set, kind 0's negated test, and the DataProvider table of kind 22. */
public class ProviderFilterTest {

    @Test
    public void kindWithItsOwnSet() {
        assertTrue(ProviderFilter.KIND_7.accepts(21));
        assertFalse(ProviderFilter.KIND_7.accepts(19));
        assertTrue(ProviderFilter.KIND_21.accepts(128));
        assertFalse(ProviderFilter.KIND_21.accepts(5));
    }

    @Test
    public void kindZeroAcceptsItsListedValuesAndRanges() {
        assertTrue(ProviderFilter.KIND_0.accepts(129));
        assertTrue(ProviderFilter.KIND_0.accepts(165));
        assertTrue(ProviderFilter.KIND_0.accepts(20769));
        assertFalse(ProviderFilter.KIND_0.accepts(8));
        // 162 is refused even though it lies between the accepted 129 and 165.
        assertFalse(ProviderFilter.KIND_0.accepts(162));
    }

    @Test
    public void kind22AndUnknownKindsReadTheDataProviderTable() {
        assertTrue(ProviderFilter.KIND_22.accepts(4369));
        assertTrue(ProviderFilter.KIND_22.accepts(0));
        assertTrue(ProviderFilter.KIND_22.accepts(71571));
        assertFalse(ProviderFilter.KIND_22.accepts(1));
        // Only the table's own values count, so the negation of the accepted 4369 is refused.
        assertFalse(ProviderFilter.KIND_22.accepts(-4369));
        // Kind 40 has no case of its own and reads the same table as kind 22.
        assertTrue(new ProviderFilter(40).accepts(4369));
    }
}
