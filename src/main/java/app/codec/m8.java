package app.codec;

import java.util.ArrayList;
import java.util.List;

/** Event logger of a scanner: keeps the events logged under its key. */
public final class m8 {

    private final String a;

    /** Logged events, one {event, type, key} array each. */
    public final List<Object[]> b = new ArrayList<>();

    public m8(String key) {
        this.a = key;
    }

    /** The key events are logged under. */
    public String c() {
        return this.a;
    }

    public synchronized void d(Object event, a6_2 type, String key) {
        this.b.add(new Object[] {event, type, key});
    }
}
