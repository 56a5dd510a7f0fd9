/*
 * Checks Event.toString: the payload's runtime class and then the payload's own toString, inside
 * braces.
 */
package events;

import static org.junit.Assert.assertEquals;

import model.EventType;

import org.junit.Test;

public class EventTest {

    @Test
    public void toStringNamesThePayloadTypeAndThePayload() {
        EventType payload = new EventType();
        assertEquals("Event{type: class model.EventType, payload: " + payload + "}", new Event(payload).toString());
    }
}
