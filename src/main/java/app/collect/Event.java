/*
 * Holds one named event with a timestamp and a parameter map, and converts incoming parameter
 * values to match the ones already stored. The constructor copies the map, and equals and hashCode
 * both use name, timestamp and params.
 */
package app.collect;

import com.google.common.collect.ImmutableSet;
import java.util.HashMap;

public final class Event {
    public static final ImmutableSet reservedNames = ImmutableSet.of("", "_err", "");
    public String name;
    public final long timestamp;
    public final HashMap params;

    public Event(String name, long timestamp, HashMap params) {
        this.name = name;
        this.timestamp = timestamp;
        // A null params argument leaves the event with an empty map rather than null.
        HashMap copy = new HashMap();
        this.params = copy;
        if (params != null) {
            copy.putAll(params);
        }
    }

    // Converts a new parameter value to the type of the value already stored under the key.
    public static Object coerce(String key, Object existingValue, Object newValue) {
        // This check runs first: for a key in reservedNames a Double is rounded to a long, e.g.
        // 2.5 becomes 3.
        if (reservedNames.contains(key) && (newValue instanceof Double)) {
            return Math.round(((Double) newValue).doubleValue());
        }
        // For keys starting with an underscore, an existing non-String value wins and the new
        // value is dropped; e.g. key "_c" with stored 5L and new 9L keeps 5L.
        if (key.startsWith("_")) {
            if (existingValue instanceof String) {
                return newValue;
            }
            if (existingValue != null) {
                return existingValue;
            }
        } else if (!(existingValue instanceof Double)) {
            // For other keys, a stored Long makes the new value round to a long, e.g. stored 3L
            // and new 2.6 give 3L, and a stored String turns the new value into its string form.
            if (existingValue instanceof Long) {
                return Math.round(((Double) newValue).doubleValue());
            }
            if (existingValue instanceof String) {
                return newValue.toString();
            }
        }
        return newValue;
    }

    @Override
    public final Event clone() {
        String name = this.name;
        HashMap params = new HashMap(this.params);
        return new Event(name, this.timestamp, params);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event event = (Event) other;
        return this.timestamp == event.timestamp && this.name.equals(event.name) && this.params.equals(event.params);
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        long timestamp = this.timestamp;
        return this.params.hashCode() + ((((name.hashCode() * 31) + ((int) (timestamp ^ (timestamp >>> 32)))) * 31) + 0);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String params = String.valueOf(this.params);
        long timestamp = this.timestamp;
        int nameLength = String.valueOf(name).length();
        int paramsLength = params.length();
        // Sizes the builder up front: 25 covers "Event{name='" plus "', timestamp=", 9 covers ",
        // params=" and 1 covers the closing brace.
        StringBuilder builder = new StringBuilder(nameLength + 25 + String.valueOf(timestamp).length() + 9 + paramsLength + 1);
        builder.append("Event{name='").append(name).append("', timestamp=").append(timestamp);
        builder.append(", params=");
        builder.append(params);
        builder.append("}");
        return builder.toString();
    }
}
