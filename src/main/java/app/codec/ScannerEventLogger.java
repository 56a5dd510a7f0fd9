package app.codec;

import java.util.ArrayList;
import java.util.List;

/** Event logger of a scanner: keeps the events logged under its key. */
public final class ScannerEventLogger {

    private final String a;

    /** Logged events, one {event, type, key} array each. */
    public final List<Object[]> events = new ArrayList<>();

    public ScannerEventLogger(String key) {
        this.a = key;
    }

    /** The key events are logged under. */
    public String getKey() {
        return this.a;
    }

    public synchronized void log(Object event, ScannerEventName type, String key) {
        this.events.add(new Object[] {event, type, key});
    }
}
