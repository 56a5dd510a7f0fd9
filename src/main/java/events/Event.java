/*
 * Holds one EventType payload in a final field; toString prints EventType's class object, then the
 * payload.
 */
package events;

import model.EventType;

public final class Event {
    public final EventType payload;

    public Event(EventType payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Event{type: " + EventType.class + ", payload: " + payload + "}";
    }
}
