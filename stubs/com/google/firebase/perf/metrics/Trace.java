// Stand-in for Firebase Performance's Trace: name, start and end, counters, subtraces, sessions, attributes.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields and constructor are public here; the real Trace keeps both private.
 */
public final class Trace {

    public final String name;

    public Timer startTime;

    public Timer endTime;

    public final Map<String, Counter> counterNameToCounterMap = new HashMap<>();

    public final ArrayList subtraces = new ArrayList();

    public final List sessions = new ArrayList();

    public final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
