// Stand-in for Firebase Performance's Trace: name, start and end, counters, subtraces, sessions, attributes.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Trace {

    public final String d;

    public Timer k;

    public Timer l;

    public final Map<String, Counter> e = new HashMap<>();

    public final ArrayList h = new ArrayList();

    public final List g = new ArrayList();

    public final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        this.d = name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
