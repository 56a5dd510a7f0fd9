package app.collect;

import collections.ReservedNames;
import java.util.HashMap;

public final class Event {
    public static final ReservedNames reservedNames = ReservedNames.construct(3, "", "_err", "");
    public String name;
    public final long timestamp;
    public final HashMap params;

    public Event(String str, long j, HashMap hashMap) {
        this.name = str;
        this.timestamp = j;
        HashMap hashMap2 = new HashMap();
        this.params = hashMap2;
        if (hashMap != null) {
            hashMap2.putAll(hashMap);
        }
    }

    // Converts a new parameter value to the type of the value already stored under the key.
    public static Object coerce(String key, Object existingValue, Object newValue) {
        if (reservedNames.contains(key) && (newValue instanceof Double)) {
            return Math.round(((Double) newValue).doubleValue());
        }
        if (key.startsWith("_")) {
            if (existingValue instanceof String) {
                return newValue;
            }
            if (existingValue != null) {
                return existingValue;
            }
        } else if (!(existingValue instanceof Double)) {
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
        String str = this.name;
        HashMap hashMap = new HashMap(this.params);
        return new Event(str, this.timestamp, hashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        return this.timestamp == event.timestamp && this.name.equals(event.name) && this.params.equals(event.params);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        long j = this.timestamp;
        return this.params.hashCode() + ((((str.hashCode() * 31) + ((int) (j ^ (j >>> 32)))) * 31) + 0);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(this.params);
        long j = this.timestamp;
        int length = String.valueOf(str).length();
        int length2 = valueOf.length();
        StringBuilder sb = new StringBuilder(length + 25 + String.valueOf(j).length() + 9 + length2 + 1);
        sb.append("Event{name='").append(str).append("', timestamp=").append(j);
        sb.append(", params=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
