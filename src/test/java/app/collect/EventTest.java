/*
 * Checks with JUnit three things in the collect package: how Event.coerce fits a new parameter
 * value to the name and to the value already stored, how an Event copies, compares and prints
 * itself, and how ConcatIterator names int keys and then string keys as StringValue objects.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

/** The measurement event: parameter coercion, copies and equality; the key iterator of a list value. */
public class EventTest {

    @Test
    public void coerceFollowsTheStoredValueType() {
        // With nothing stored, a double for "_err" still becomes a long by rounding, so 2.6 gives
        // 3.
        assertEquals(3L, Event.coerce("_err", null, 2.6));
        assertEquals(5L, Event.coerce("_o", "text", 5L));
        // For "_c" the stored value wins, so 1 beats 7; the new 7 passes only when nothing is
        // stored.
        assertEquals(1L, Event.coerce("_c", 1L, 7L));
        assertEquals(7L, Event.coerce("_c", null, 7L));
        // A stored long makes a new double a long, so 2.4 rounds to 2.
        assertEquals(2L, Event.coerce("n", 5L, 2.4));
        assertEquals("7", Event.coerce("s", "a", 7));
        // A stored double does not turn a new long into a double.
        assertEquals(3L, Event.coerce("d", 1.5, 3L));
        assertNull(Event.coerce("n", null, null));
    }

    @Test
    public void cloneEqualsAndPrints() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("screen", "home");
        Event event = new Event("open", 10, params);
        // This entry is added after construction yet is absent from the toString below, so the
        // event keeps its own copy of the map.
        params.put("later", 1L);

        Event copy = event.clone();
        assertNotSame(event, copy);
        assertEquals(event, copy);
        assertEquals(event.hashCode(), copy.hashCode());
        // The clone's params are a separate map: changing them leaves the original alone but
        // breaks equality.
        copy.params.put("extra", 2L);
        assertFalse(event.params.containsKey("extra"));
        assertNotEquals(event, copy);
        // Equal name and params with a different timestamp still make the events unequal.
        assertNotEquals(event, new Event("open", 11, event.params));
        assertEquals("Event{name='open', timestamp=10, params={screen=home}}", event.toString());
    }

    @Test
    public void concatIteratorNamesIntKeysThenStringKeys() {
        ConcatIterator keys = new ConcatIterator(new ListValue(), Arrays.asList(0, 12).iterator(),
            Arrays.asList("length").iterator());
        List<String> names = new ArrayList<>();
        while (keys.hasNext()) {
            names.add(((StringValue) keys.next()).value);
        }
        assertEquals(Arrays.asList("0", "12", "length"), names);
        try {
            keys.next();
            fail("next() past the end");
        } catch (NoSuchElementException expected) {
            // both iterators are spent
        }
    }
}
