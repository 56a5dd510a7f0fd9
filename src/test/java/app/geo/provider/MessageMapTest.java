/*
 * Checks MessageMap's mutable flag, which lets edits through only while it is set. It also checks
 * equals and hashCode, which compare byte[] values by content against both MessageMaps and plain
 * maps.
 */
package app.geo.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

/** MessageMap: edits refused when immutable and allowed on a copy; byte[]-aware equals and hashCode. */
public class MessageMapTest {

    @Test
    public void immutableMapRefusesEveryEdit() {
        // DEFAULT_MAP is frozen, so put, putAll, remove and clear all throw.
        assertThrows(UnsupportedOperationException.class, () -> MessageMap.DEFAULT_MAP.put("k", "v"));
        assertThrows(UnsupportedOperationException.class, () -> MessageMap.DEFAULT_MAP.putAll(Map.of("k", "v")));
        assertThrows(UnsupportedOperationException.class, () -> MessageMap.DEFAULT_MAP.remove("k"));
        assertThrows(UnsupportedOperationException.class, MessageMap.DEFAULT_MAP::clear);
    }

    @Test
    public void copyIsEditable() {
        MessageMap map = new MessageMap(Map.of("a", 1));
        map.put("b", 2);
        map.putAll(Map.of("c", 3));
        assertEquals(Map.of("a", 1, "b", 2, "c", 3), map);
        assertEquals(1, map.remove("a"));
        // Null values are refused even while the map is editable.
        assertThrows(NullPointerException.class, () -> map.put("d", null));
        map.clear();
        assertTrue(map.isEmpty());

        // Clearing the flag by hand freezes the map again.
        map.mutable = false;
        assertThrows(UnsupportedOperationException.class, map::clear);
    }

    @Test
    public void equalsAndHashCodeCompareByteArraysByContent() {
        MessageMap map = new MessageMap(Map.of("k", new byte[] {1}));
        MessageMap same = new MessageMap(Map.of("k", new byte[] {1}));

        // A plain map holding an equal but distinct array counts as equal, which comparing the
        // arrays by reference would miss.
        assertEquals(map, Map.of("k", new byte[] {1}));
        assertEquals(map, same);
        assertEquals(map.hashCode(), same.hashCode());
        assertNotEquals(map, new MessageMap(Map.of("k", new byte[] {2})));
        // The same bytes under another key are not equal.
        assertFalse(map.equals(Map.of("j", new byte[] {1})));
    }
}
